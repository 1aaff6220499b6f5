/*
 * Shows a share board listing the platforms that JShare reports and forwards board clicks to a
 * caller-supplied listener, choosing the callback by platform name. showBroadView builds the board
 * on its first call. It adds one SnsPlatform per reported name through createSnsPlatform and
 * attaches mShareBoardlistener. A click then reaches that listener's onclick, which calls one of
 * the five OnShareItemClickListener methods. Because listener is read at click time,
 * setOnItemClickListener can be called before or after the board is shown.
 */
package com.obleno.zxzz.utils;

import android.app.Activity;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatFavorite;
import cn.jiguang.share.wechat.WechatMoments;

import com.blankj.utilcode.util.LogUtils;
import com.obleno.zxzz.callback.ShareBoardlistener;
import com.obleno.zxzz.callback.SnsPlatform;

import java.util.List;

public class SharePopUtils {


    private ShareBoard mShareBoard;

    private ShareBoardlistener mShareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, String platform_name) {
            LogUtils.e(snsPlatform);
            LogUtils.e(platform_name);
            // With no listener set, a click is only logged.
            if (listener==null){
                return;
            }
            // Only names equal to the PLATFORM_* constants reach the listener; any other platform is
            // ignored.
            switch (platform_name){
                case PLATFORM_QQ:
                    listener.onQQClick(platform_name);
                    break;
                case PLATFORM_QZONE:
                    listener.qqZormClick(platform_name);
                    break;
                case PLATFORM_WECHAT:
                    listener.onWeiChartClick(platform_name);
                    break;
                case PLATFORM_WECHAT_MOMENTS:
                    listener.weiChartMonentClick(platform_name);
                    break;
                case PLATFORM_WECHAT_FAVORITE:
                    listener.weiChartFavorite(platform_name);
                    break;
                default: break;
            }
        }
    };

    private OnShareItemClickListener listener;

    public void showBroadView(Activity activity) {


        // The board is built once and then reused. Later calls ignore their activity argument and
        // keep the first Activity and the first platform list.
        if (mShareBoard == null) {
            mShareBoard = new ShareBoard(activity);


            List<String> platformNames = JShareInterface.getPlatformList();

            // A null platform list still yields a board, just one with no platforms on it.
            if (platformNames != null) {
                for (String name : platformNames) {
                    mShareBoard.addPlatform(createSnsPlatform(name));
                }
            }
            mShareBoard.setShareboardclickCallback(mShareBoardlistener);
        }
        mShareBoard.show();
    }


    /**
     * Turns a platform name into the title and icon strings the board displays. The five known
     * names get fixed resource-style keys. Any other name becomes its own title with empty image
     * strings, and index is always 0.
     */
    public static SnsPlatform createSnsPlatform(String name) {

        String title;
        String imageGray;
        String imageSelect;
        int index = 0;
        if (name.equals(Wechat.Name)) {
            title = "jiguang_socialize_text_weixin_key";
            imageGray = "jiguang_socialize_wechat";
            imageSelect = "jiguang_socialize_wechat";
        } else if (name.equals(WechatMoments.Name)) {
            title = "jiguang_socialize_text_weixin_circle_key";
            imageGray = "jiguang_socialize_wxcircle";
            imageSelect = "jiguang_socialize_wxcircle";
        } else if (name.equals(WechatFavorite.Name)) {
            title = "jiguang_socialize_text_weixin_favorite_key";
            imageGray = "jiguang_socialize_wxfavorite";
            imageSelect = "jiguang_socialize_wxfavorite";
        } else if (name.equals(QQ.Name)) {
            title = "jiguang_socialize_text_qq_key";
            imageGray = "jiguang_socialize_qq";
            imageSelect = "jiguang_socialize_qq";
        } else if (name.equals(QZone.Name)) {
            title = "jiguang_socialize_text_qq_zone_key";
            imageGray = "jiguang_socialize_qzone";
            imageSelect = "jiguang_socialize_qzone";
        } else {
            title = name;
            imageGray = "";
            imageSelect = "";
        }

        return ShareBoard.createSnsPlatform(title, name, imageGray, imageSelect, index);
    }

    /**
     * onclick compares against these literals rather than against the Wechat.Name-style constants
     * used in createSnsPlatform, so a click reaches the listener only when the board's name equals
     * one of these strings exactly.
     */
    public static final String PLATFORM_WECHAT = "Wechat";

    public static final String PLATFORM_WECHAT_MOMENTS = "WechatMoments";

    public static final String PLATFORM_WECHAT_FAVORITE = "WechatFavorite";

    public static final String PLATFORM_QQ = "QQ";

    public static final String PLATFORM_QZONE = "QZone";

    public void setOnItemClickListener(OnShareItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback receives the matched platform name unchanged, for example "QQ" for onQQClick.
     */
    public interface OnShareItemClickListener {

        public abstract void onQQClick(String platform_name);

        public abstract void onWeiChartClick(String platform_name);

        public abstract void qqZormClick(String platform_name);

        public abstract void weiChartMonentClick(String platform_name);

        public abstract void weiChartFavorite(String platform_name);
    }

}
