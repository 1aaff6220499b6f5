// Stand-in for Boxing's IBoxingMediaLoader (library not served): how the picker shows an image file.
package com.bilibili.boxing.loader;

import android.widget.ImageView;

public interface IBoxingMediaLoader {
    /** Shows the image at absPath in img, scaled to width x height, with placeHolderRes until loaded. */
    void displayThumbnail(ImageView img, String absPath, int width, int height, int placeHolderRes);
}
