/*
 * Pages through the image URLs from the intent with a PhotoAdapter in a ViewPager2, opening at the
 * given position without animation. A "current/total" counter is kept in step through a
 * page-change callback, and a click reported by the adapter finishes the activity.
 */
package com.obleno.zxzz.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.viewpager2.widget.ViewPager2;

import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.pager.PhotoAdapter;
import com.obleno.zxzz.base.BaseActivity;

import java.util.List;

/**
 * Pictures ("imgs") one a page, opening on the tapped one ("position"); a tap on a picture closes.
 */
public class PhotoViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        List<String> imgs = getIntent().getStringArrayListExtra("imgs");
        TextView index = findViewById(R.id.photo_index);
        ViewPager2 pager = findViewById(R.id.photo_pager);
        PhotoAdapter adapter = new PhotoAdapter(this, imgs);
        adapter.setOnItemClickListener(this::finish);
        pager.setAdapter(adapter);
        // Passing false jumps straight to the page; a missing "position" extra opens the first
        // picture.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0), false);
        // The counter is 1-based: opening at position 2 of five pictures shows 3/5. It is set here
        // once, and the callback keeps it current on every swipe after that.
        index.setText((pager.getCurrentItem() + 1) + "/" + imgs.size());
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                index.setText((position + 1) + "/" + imgs.size());
            }
        });
    }

    @Override
    protected ViewModel initViewModel() {
        return null;
    }
}
