// Stand-in for AppUpdate's OnDownloadListenerAdapter (library not served): download events, each a no-op until overridden.
package com.azhon.appupdate.listener;

import java.io.File;

public class OnDownloadListenerAdapter {
    public void start() {
    }

    /** progress bytes of max received so far. */
    public void downloading(int max, int progress) {
    }

    public void done(File apk) {
    }

    public void error(Exception e) {
    }
}
