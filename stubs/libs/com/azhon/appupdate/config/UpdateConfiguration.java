// Stand-in for AppUpdate's UpdateConfiguration (library not served): how a download reports and ends.
package com.azhon.appupdate.config;

import com.azhon.appupdate.listener.OnDownloadListenerAdapter;

public class UpdateConfiguration {
    private boolean enableLog;
    private OnDownloadListenerAdapter onDownloadListener = new OnDownloadListenerAdapter();
    private boolean jumpInstallPage;

    public UpdateConfiguration setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
        return this;
    }

    public UpdateConfiguration setOnDownloadListener(OnDownloadListenerAdapter onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
        return this;
    }

    /** Opens the system installer on the apk once it is downloaded. */
    public UpdateConfiguration setJumpInstallPage(boolean jumpInstallPage) {
        this.jumpInstallPage = jumpInstallPage;
        return this;
    }

    public boolean isEnableLog() {
        return enableLog;
    }

    public OnDownloadListenerAdapter getOnDownloadListener() {
        return onDownloadListener;
    }

    public boolean isJumpInstallPage() {
        return jumpInstallPage;
    }
}
