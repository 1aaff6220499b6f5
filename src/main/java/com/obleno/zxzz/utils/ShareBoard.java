package com.obleno.zxzz.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obleno.uj_edcation.databinding.SocializeShareMenuItemBinding;
import com.obleno.zxzz.callback.ShareBoardlistener;
import com.obleno.zxzz.callback.SnsPlatform;

/**
 * A dialog at the bottom of the screen with one item (icon and label) per share platform; a tap
 * closes it and tells the listener which platform.
 */
public class ShareBoard {
    private final Activity activity;
    private final Dialog dialog;
    private final LinearLayout items;
    private ShareBoardlistener listener;

    public ShareBoard(Activity activity) {
        this.activity = activity;
        items = new LinearLayout(activity);
        items.setBackgroundColor(Color.WHITE);
        dialog = new Dialog(activity);
        dialog.setContentView(items);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /** The label and icons are resource names; the board shows the label as is when it names none. */
    public static SnsPlatform createSnsPlatform(String showWord, String keyword, String icon, String grayIcon, int index) {
        SnsPlatform platform = new SnsPlatform();
        platform.mShowWord = showWord;
        platform.mKeyword = keyword;
        platform.mIcon = icon;
        return platform;
    }

    public void addPlatform(SnsPlatform platform) {
        SocializeShareMenuItemBinding item = SocializeShareMenuItemBinding.inflate(activity.getLayoutInflater(), items, true);
        Resources res = activity.getResources();
        int label = res.getIdentifier(platform.mShowWord, "string", activity.getPackageName());
        item.socializeTextView.setText(label == 0 ? platform.mShowWord : res.getString(label));
        item.socializeImageView.setImageResource(res.getIdentifier(platform.mIcon, "mipmap", activity.getPackageName()));
        item.getRoot().setOnClickListener(v -> {
            dialog.dismiss();
            listener.onclick(platform, platform.mKeyword);
        });
    }

    public void setShareboardclickCallback(ShareBoardlistener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }
}
