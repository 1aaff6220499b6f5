// Stand-in for Boxing's BoxingConfig (library not served): what the picker may pick and how it shows it.
package com.bilibili.boxing.model.config;

import java.io.Serializable;

public class BoxingConfig implements Serializable {
    /**
     * Only two modes exist in this stub. Boxing's own Mode also has VIDEO.
     */
    public enum Mode { SINGLE_IMG, MULTI_IMG }

    private final Mode mode;
    private int cameraRes;
    private boolean needGif;
    private int maxCount = 9;
    private int mediaPlaceHolderRes;
    private int albumPlaceHolderRes;

    public BoxingConfig(Mode mode) {
        this.mode = mode;
    }

    public BoxingConfig needCamera(int cameraRes) {
        this.cameraRes = cameraRes;
        return this;
    }

    /** GIF files are listed too. */
    public BoxingConfig needGif() {
        this.needGif = true;
        return this;
    }

    public BoxingConfig withMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public BoxingConfig withMediaPlaceHolderRes(int mediaPlaceHolderRes) {
        this.mediaPlaceHolderRes = mediaPlaceHolderRes;
        return this;
    }

    public BoxingConfig withAlbumPlaceHolderRes(int albumPlaceHolderRes) {
        this.albumPlaceHolderRes = albumPlaceHolderRes;
        return this;
    }

    public boolean isNeedGif() {
        return needGif;
    }

    /** 1 in SINGLE_IMG mode. */
    public int getMaxCount() {
        return mode == Mode.SINGLE_IMG ? 1 : maxCount;
    }

    public int getMediaPlaceHolderRes() {
        return mediaPlaceHolderRes;
    }
}
