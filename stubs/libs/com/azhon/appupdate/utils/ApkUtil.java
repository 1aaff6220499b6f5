// Stand-in for AppUpdate's ApkUtil (library not served): removes a downloaded apk.
package com.azhon.appupdate.utils;

import android.content.Context;

import java.io.File;

public class ApkUtil {
    /** Deletes the apk at path; true when one was deleted. */
    public static boolean deleteOldApk(Context context, String path) {
        return new File(path).delete();
    }
}
