package com.obleno.zxzz.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.FutureTask;

/**
 * Fetches pictures for sharing.
 */
public class ImageUtils {

    /**
     * The picture at url, or null when it can't be had. Callers are on the main thread, where
     * Android allows no network, so the fetch runs on a thread of its own while the caller waits.
     */
    public static Bitmap getBitMBitmap(String url) {
        FutureTask<Bitmap> fetch = new FutureTask<>(() -> {
            try (InputStream in = new URL(url).openStream()) {
                return BitmapFactory.decodeStream(in);
            }
        });
        new Thread(fetch).start();
        try {
            return fetch.get();
        } catch (Exception e) {
            return null;
        }
    }
}
