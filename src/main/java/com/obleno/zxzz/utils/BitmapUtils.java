package com.obleno.zxzz.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obleno.zxzz.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picture helpers for uploads.
 */
public class BitmapUtils {
    private static final int MAX_SIDE = 1280;

    /**
     * A JPEG copy of the picture at srcPath in the cache folder, scaled down by powers of two until
     * its longer side is at most 1280 pixels; srcPath itself when the picture does not decode.
     */
    public static String getimage(String srcPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return srcPath;
        }
        File out = new File(MyApplication.applicationContext.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } catch (IOException e) {
            return srcPath;
        }
        return out.getPath();
    }
}
