// Stand-in for GSYVideoPlayer's GSYSampleCallBack (library not served): the player events a screen may override; each does nothing here.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
    public void onPrepared(String url, Object... objects) {
    }

    public void onQuitSmallWidget(String url, Object... objects) {
    }
}
