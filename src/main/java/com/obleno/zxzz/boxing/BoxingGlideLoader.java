/*
 * Loads the image picker's thumbnails from local files with Glide.
 */
package com.obleno.zxzz.boxing;

import android.widget.ImageView;

import com.bilibili.boxing.loader.IBoxingMediaLoader;
import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Shows the picker's images with Glide.
 */
public class BoxingGlideLoader implements IBoxingMediaLoader {
    @Override
    public void displayThumbnail(ImageView img, String absPath, int width, int height, int placeHolderRes) {
        // Loads the absolute path as a File, resized to width by height and centre-cropped,
        // showing placeHolderRes until it is ready; Glide.with(img) ties the load to that view.
        Glide.with(img).load(new File(absPath)).override(width, height).centerCrop()
                .placeholder(placeHolderRes).into(img);
    }
}
