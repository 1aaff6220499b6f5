/*
 * Takes the publisher's user id from the intent and gives it to PublishDetialAdapter with the
 * three titles. The same title list labels the tabs by position. On its own path, publisherInfo
 * asks for the profile, and its LiveData fills the name and the post and fan counts.
 */
package com.obleno.zxzz.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.pager.PublishDetialAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.request.PublisherInfoRequest;
import com.obleno.zxzz.utils.TabLayoutMediator;
import com.obleno.zxzz.viewmodel.PublisherDetialViewModel;

import java.util.Arrays;
import java.util.List;

/**
 * A publisher's page (user id in "id"): name and counts, then their posts under the all, homework
 * and comments tabs.
 */
public class PublisherDetialActivity extends BaseActivity {
    private PublisherDetialViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publisher_detial);
        String id = getIntent().getStringExtra("id");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.textView6)).setText("个人主页");
        TextView name = findViewById(R.id.publisher_name);
        TextView info = findViewById(R.id.publisher_info);
        viewModel.getInfoLiveData().observe(this, rsp -> {
            name.setText(rsp.getData().getPublishUserName());
            // Both counts share one line; for example, 12 posts and 30 fans read "发布 12    粉丝 30".
            info.setText("发布 " + rsp.getData().getExchangeCount() + "    粉丝 " + rsp.getData().getFansCount());
        });
        List<String> titles = Arrays.asList("全部", "作业", "点评");
        ViewPager2 pager = findViewById(R.id.publisher_pager);
        pager.setAdapter(new PublishDetialAdapter(this, titles, id));
        new TabLayoutMediator(findViewById(R.id.publisher_tabs), pager,
                (tab, position) -> tab.setText(titles.get(position))).attach();
        // This header request is the only one the activity makes itself; the pages get just the
        // titles and the id.
        viewModel.publisherInfo(new PublisherInfoRequest(id));
    }

    @Override
    protected ViewModel initViewModel() {
        viewModel = ViewModelProviders.of(this).get(PublisherDetialViewModel.class);
        return viewModel;
    }
}
