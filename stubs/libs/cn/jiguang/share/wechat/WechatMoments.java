// Stand-in for the JShare SDK's WechatMoments platform (SDK not served): its name.
package cn.jiguang.share.wechat;

public class WechatMoments {
    public static final String Name = "WechatMoments";
}
