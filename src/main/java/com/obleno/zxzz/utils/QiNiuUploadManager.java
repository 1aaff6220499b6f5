package com.obleno.zxzz.utils;

import android.content.Context;

import com.obleno.zxzz.http.HttpClient;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.util.HashMap;

/**
 * Uploads files with Qiniu's SDK. The upload host is the school server's, from the base URL
 * setting (path qiniu/upload), and a stored file is served there under files/ by its key.
 */
public class QiNiuUploadManager {

    /**
     * Told on the main thread how one upload ended.
     */
    public interface UploadCallBack {
        void success(String url);

        void fail(String key, ResponseInfo info);
    }

    /**
     * Uploads the file at path with token; type 0 sends it as a JPEG picture, any other as an MP4
     * video; checkCrc has the SDK send the file's CRC32 for the host to check.
     */
    public static void upload(Context context, String path, String token, int type, boolean checkCrc, UploadCallBack callBack) {
        String base = HttpClient.getBaseUrl().replaceAll("/+$", "");
        Configuration config = new Configuration.Builder()
                .zone(new FixedZone(new String[]{base.replaceFirst("^https?://", "") + "/qiniu/upload"}))
                .useHttps(base.startsWith("https:"))
                .build();
        UploadOptions options = new UploadOptions(new HashMap<>(), type == 0 ? "image/jpeg" : "video/mp4", checkCrc, null, null);
        new UploadManager(config).put(path, null, token, (key, info, response) -> {
            if (info.isOK()) {
                callBack.success(base + "/files/" + response.optString("key"));
            } else {
                callBack.fail(key, info);
            }
        }, options);
    }
}
