// Stand-in for the JShare SDK's WechatFavorite platform (SDK not served): its name.
package cn.jiguang.share.wechat;

public class WechatFavorite {
    public static final String Name = "WechatFavorite";
}
