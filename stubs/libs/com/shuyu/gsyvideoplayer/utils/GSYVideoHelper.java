// Stand-in for GSYVideoPlayer's GSYVideoHelper (library not served): one player shared by a list's rows, moved into the playing row, into a small window or out, keeping the play position and tag.
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

public class GSYVideoHelper {
    private final NormalGSYVideoPlayer player;
    private ViewGroup fullViewContainer;
    private ViewGroup rowContainer;
    private GSYVideoHelperBuilder builder = new GSYVideoHelperBuilder();
    private int playPosition = -1;
    private String playTag = "";
    private boolean small;

    public GSYVideoHelper(Context context, NormalGSYVideoPlayer player) {
        this.player = player;
    }

    public void setFullViewContainer(ViewGroup fullViewContainer) {
        this.fullViewContainer = fullViewContainer;
    }

    public void setGsyVideoOptionBuilder(GSYVideoHelperBuilder builder) {
        this.builder = builder;
    }

    public NormalGSYVideoPlayer getGsyVideoPlayer() {
        return player;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public String getPlayTAG() {
        return playTag;
    }

    public boolean isSmall() {
        return small;
    }

    /** Full screen is the full view container without the small window. */
    public boolean isFull() {
        return !small && fullViewContainer != null && player.getParent() == fullViewContainer;
    }

    /**
     * Called as a row binds: the playing row gets the player in its container and hides its play
     * button; any other row loses the player and shows its button.
     */
    public void addVideoPlayer(int position, String tag, ViewGroup container, View playButton) {
        boolean playsHere = position == playPosition && tag.equals(playTag);
        if (playsHere) {
            rowContainer = container;
            if (!small) {
                moveTo(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else if (player.getParent() == container) {
            container.removeView(player);
        }
        playButton.setVisibility(playsHere ? View.GONE : View.VISIBLE);
    }

    public void setPlayPositionAndTag(int position, String tag) {
        playPosition = position;
        playTag = tag;
    }

    /** Plays the builder's URL; the list's next bind puts the player into the row. */
    public void startPlay() {
        player.setUp(builder.url, builder.cacheWithPlay, builder.title);
        player.startPlayLogic();
        if (builder.callBack != null) {
            builder.callBack.onPrepared(builder.url);
        }
    }

    /** Moves the player into a window of that size in the corner of the full view container. */
    public void showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        small = true;
        moveTo(fullViewContainer, new FrameLayout.LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END));
    }

    public void smallVideoToNormal() {
        small = false;
        moveTo(rowContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void releaseVideoPlayer() {
        player.release();
        if (player.getParent() != null) {
            ((ViewGroup) player.getParent()).removeView(player);
        }
        playPosition = -1;
        playTag = "";
        small = false;
        rowContainer = null;
    }

    private void moveTo(ViewGroup container, ViewGroup.LayoutParams params) {
        if (container == null || player.getParent() == container) {
            return;
        }
        if (player.getParent() != null) {
            ((ViewGroup) player.getParent()).removeView(player);
        }
        container.addView(player, params);
    }

    /**
     * The play options. The URL, title, cache choice and callback are used; the bars, locks and
     * animations concern a full screen the stand-in does not draw.
     */
    public static class GSYVideoHelperBuilder {
        private String url;
        private String title = "";
        private boolean cacheWithPlay;
        private GSYSampleCallBack callBack;

        public GSYVideoHelperBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public GSYVideoHelperBuilder setVideoTitle(String title) {
            this.title = title;
            return this;
        }

        public GSYVideoHelperBuilder setCacheWithPlay(boolean cacheWithPlay) {
            this.cacheWithPlay = cacheWithPlay;
            return this;
        }

        public GSYVideoHelperBuilder setVideoAllCallBack(GSYSampleCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public GSYVideoHelperBuilder setHideActionBar(boolean hide) {
            return this;
        }

        public GSYVideoHelperBuilder setHideStatusBar(boolean hide) {
            return this;
        }

        public GSYVideoHelperBuilder setNeedLockFull(boolean needLockFull) {
            return this;
        }

        public GSYVideoHelperBuilder setAutoFullWithSize(boolean autoFull) {
            return this;
        }

        public GSYVideoHelperBuilder setShowFullAnimation(boolean animation) {
            return this;
        }

        public GSYVideoHelperBuilder setLockLand(boolean lockLand) {
            return this;
        }
    }
}
