package com.obleno.zxzz.callback;

/**
 * Hears of an avatar upload's progress (percent) and of its success.
 */
public interface UploadAvatarCallBack {
    void onProgress(int progress);

    void success();
}
