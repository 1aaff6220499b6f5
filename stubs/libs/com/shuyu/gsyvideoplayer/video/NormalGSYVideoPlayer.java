// Stand-in for GSYVideoPlayer's NormalGSYVideoPlayer (library not served): a plain view that keeps the URL, title and play state it is given; tapping it plays or pauses; it decodes nothing.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class NormalGSYVideoPlayer extends FrameLayout {
    private final TextView label;
    private String url;
    private String title = "";
    private boolean playing;
    private boolean paused;
    private long position;
    private long playedFrom;

    public NormalGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public NormalGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            if (playing) {
                onVideoPause();
            } else {
                startPlayLogic();
            }
        });
        show();
    }

    /**
     * cacheWithPlay is ignored in this stub, while GSYVideoPlayer uses it to cache the video as it
     * plays.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        release();
        this.url = url;
        this.title = title == null ? "" : title;
        show();
        return true;
    }

    public String getUrl() {
        return url;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void startPlayLogic() {
        position = 0;
        start();
    }

    public void onVideoPause() {
        if (playing) {
            position = getCurrentPositionWhenPlaying();
            playing = false;
            paused = true;
            show();
        }
    }

    public void onVideoResume() {
        if (paused) {
            start();
        }
    }

    public void release() {
        playing = false;
        paused = false;
        position = 0;
        show();
    }

    /** Not known without decoding the media. */
    public int getDuration() {
        return 0;
    }

    /** Milliseconds played. */
    public long getCurrentPositionWhenPlaying() {
        // This counts uptime since start, not the decoder's position as in GSYVideoPlayer, so it
        // keeps growing with no end of media.
        return playing ? position + SystemClock.uptimeMillis() - playedFrom : position;
    }

    private void start() {
        GSYVideoManager.playing(this);
        playedFrom = SystemClock.uptimeMillis();
        playing = true;
        paused = false;
        show();
    }

    private void show() {
        label.setText((playing ? "❚❚ " : "▶ ") + title);
    }
}
