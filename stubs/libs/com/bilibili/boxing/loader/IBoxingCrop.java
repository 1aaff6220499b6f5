// Stand-in for Boxing's IBoxingCrop (library not served): how a picked image is cropped.
package com.bilibili.boxing.loader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

public interface IBoxingCrop {
    /** Opens the crop screen for the image at path, writing to destUri; fragment gets the result under requestCode. */
    void onStartCrop(Context context, Fragment fragment, String path, Uri destUri, int requestCode);

    /** The cropped image from the crop screen's result, or null when there is none. */
    Uri onCropFinish(int resultCode, Intent data);
}
