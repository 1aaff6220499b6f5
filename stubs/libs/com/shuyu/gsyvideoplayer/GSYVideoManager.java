// Stand-in for GSYVideoPlayer's GSYVideoManager (library not served): the one player playing now, paused, resumed and released with its screen.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

public class GSYVideoManager {
    private static NormalGSYVideoPlayer current;

    /** Called by a player when it starts; the player before it stops. */
    public static void playing(NormalGSYVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }

    public static void onPause() {
        if (current != null) {
            current.onVideoPause();
        }
    }

    /** Plays on what onPause paused; seek (resuming from the paused position) is all a stand-in does anyway. */
    public static void onResume(boolean seek) {
        if (current != null) {
            current.onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
