// Stand-in for AppUpdate's DownloadManager (library not served): downloads a newer apk with OkHttp and reports progress.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListenerAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * download() fetches apkUrl into the external cache dir as apkName, only when apkVersionCode is
 * newer than the installed app's versionCode. The listener hears start, downloading, done or
 * error on the main thread.
 */
public class DownloadManager {
    private static DownloadManager instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private int apkVersionCode;
    private String apkDescription;
    private String apkName;
    private String apkUrl;
    private int smallIcon;
    private UpdateConfiguration configuration = new UpdateConfiguration();

    public static DownloadManager getInstance(Context context) {
        if (instance == null) instance = new DownloadManager();
        instance.context = context.getApplicationContext();
        return instance;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public void download() {
        if (apkVersionCode <= installedVersionCode()) {
            log("installed version is current, no download");
            return;
        }
        OnDownloadListenerAdapter listener = configuration.getOnDownloadListener();
        File apk = new File(context.getExternalCacheDir(), apkName);
        String url = apkUrl;
        main.post(listener::start);
        log("downloading " + url);
        // Downloads on a plain thread with no notification and no update dialog, so smallIcon and
        // apkDescription are never used. AppUpdate's own manager runs the download in a service,
        // with a progress notification that uses that icon, and shows the description in its
        // update dialog.
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + response.message());
                int max = (int) response.body().contentLength();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    int received = 0;
                    long percent = -1;
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        received += n;
                        // Reported when the percent moves (every chunk when the length is unknown).
                        if (received * 100L / max != percent) {
                            percent = received * 100L / max;
                            int progress = received;
                            main.post(() -> listener.downloading(max, progress));
                        }
                    }
                }
                main.post(() -> {
                    log("downloaded " + apk);
                    listener.done(apk);
                    if (configuration.isJumpInstallPage()) install(apk);
                });
            } catch (IOException e) {
                main.post(() -> {
                    log("download failed: " + e);
                    listener.error(e);
                });
            }
        }, "AppUpdate download").start();
    }

    private int installedVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Through the app's FileProvider, authority "<package>.fileProvider". */
    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", apk),
                        "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    private void log(String message) {
        if (configuration.isEnableLog()) Log.d("AppUpdate", message);
    }
}
