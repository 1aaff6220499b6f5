/*
 * Runs the picker's crop step with uCrop: onStartCrop opens the uCrop screen for the picked file,
 * and onCropFinish turns its result into the cropped image's Uri. The crop writes to destUri,
 * which the caller supplies.
 */
package com.obleno.zxzz.boxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.bilibili.boxing.loader.IBoxingCrop;
import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * Crops a picked image with uCrop: free-style frame, no bottom controls.
 */
public class BoxingUcrop implements IBoxingCrop {
    @Override
    public void onStartCrop(Context context, Fragment fragment, String path, Uri destUri, int requestCode) {
        UCrop.Options options = new UCrop.Options();
        options.setFreeStyleCropEnabled(true);
        options.setHideBottomControls(true);
        // The path is a local file, so it becomes a file Uri; uCrop saves the cropped result to
        // destUri.
        Intent intent = UCrop.of(Uri.fromFile(new File(path)), destUri).withOptions(options).getIntent(context);
        // Started from the fragment, so the result comes back to that fragment under requestCode,
        // and onCropFinish then reads it.
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public Uri onCropFinish(int resultCode, Intent data) {
        // A cancelled or failed crop gives null; on success uCrop's output Uri is returned.
        return resultCode == Activity.RESULT_OK ? UCrop.getOutput(data) : null;
    }
}
