// Stand-in for Boxing's picker screen BoxingActivity (library not served): lists the device's image files and returns the ticked ones.
package com.bilibili.boxing_impl.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.BoxingMediaLoader;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The jpg/jpeg/png files (and gif when the config asks) under the external Pictures and DCIM
 * folders, newest first. Tapping a row ticks it, up to the config's max count; the button returns
 * the ticked files, in tick order, with RESULT_OK.
 */
public class BoxingActivity extends Activity {
    private final List<File> images = new ArrayList<>();
    private final List<String> picked = new ArrayList<>();
    private BoxingConfig config;
    private BaseAdapter adapter;
    private Button done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (BoxingConfig) getIntent().getSerializableExtra(Boxing.EXTRA_CONFIG);
        // Scans only the public Pictures and DCIM folders on disk. Boxing's picker queries the
        // MediaStore and groups the images by album.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        Collections.sort(images, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = (LinearLayout) convertView;
                if (row == null) {
                    row = new LinearLayout(BoxingActivity.this);
                    row.setGravity(Gravity.CENTER_VERTICAL);
                    row.addView(new ImageView(BoxingActivity.this), size, size);
                    CheckBox box = new CheckBox(BoxingActivity.this);
                    box.setClickable(false);
                    box.setFocusable(false);
                    row.addView(box);
                }
                File image = images.get(position);
                BoxingMediaLoader.getInstance().displayThumbnail((ImageView) row.getChildAt(0),
                        image.getPath(), size, size, config.getMediaPlaceHolderRes());
                CheckBox box = (CheckBox) row.getChildAt(1);
                box.setText(image.getName());
                box.setChecked(picked.contains(image.getPath()));
                return row;
            }
        };
        // A plain list with no camera entry, even when the config sets one through needCamera, and
        // albumPlaceHolderRes is never used. Boxing's picker shows a grid of thumbnails with an
        // optional camera tile and an album list.
        ListView list = new ListView(this);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> toggle(images.get(position).getPath()));
        TextView empty = new TextView(this);
        empty.setText("没有找到图片");
        empty.setGravity(Gravity.CENTER);
        list.setEmptyView(empty);
        done = new Button(this);
        done.setOnClickListener(v -> {
            ArrayList<BaseMedia> result = new ArrayList<>();
            for (String path : picked) result.add(new BaseMedia(path));
            setResult(RESULT_OK, new Intent().putExtra(Boxing.EXTRA_RESULT, result));
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(done, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(root);
        showCount();
    }

    /** Adds the image files under dir, skipping hidden files and folders such as .thumbnails. */
    private void collect(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (name.startsWith(".")) continue;
            if (file.isDirectory()) {
                collect(file);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || (config.isNeedGif() && name.endsWith(".gif"))) {
                images.add(file);
            }
        }
    }

    private void toggle(String path) {
        if (!picked.remove(path) && picked.size() < config.getMaxCount()) picked.add(path);
        adapter.notifyDataSetChanged();
        showCount();
    }

    /** The button is live only once something is ticked. */
    private void showCount() {
        done.setText("完成(" + picked.size() + "/" + config.getMaxCount() + ")");
        done.setEnabled(!picked.isEmpty());
    }
}
