// Stand-in for the JShare SDK's JShareInterface (SDK not served): shares complete locally, with no network.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatFavorite;
import cn.jiguang.share.wechat.WechatMoments;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class JShareInterface {
    /** No SDK log to switch here. */
    public static void setDebugMode(boolean debugMode) {
    }

    /** Nothing to set up: no platform keys or network. */
    public static void init(Context context) {
    }

    public static List<String> getPlatformList() {
        return Arrays.asList(Wechat.Name, WechatMoments.Name, WechatFavorite.Name, QQ.Name, QZone.Name);
    }

    /** Answers the listener's onComplete on the main thread. */
    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onComplete(new Platform(platformName), Platform.ACTION_SHARE, new HashMap<>()));
    }
}
