package com.obleno.zxzz.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.pager.JiaoLiuHomeAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.base.BaseFragment;
import com.obleno.zxzz.utils.TabLayoutMediator;
import com.obleno.zxzz.view.activity.MyPublishActivity;
import com.obleno.zxzz.view.activity.PublishHomeWorkActivity;
import com.obleno.zxzz.viewmodel.SecondViewModel;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

import java.util.Arrays;
import java.util.List;

/**
 * The exchange tab: the newest classroom video when there is one, the class, discover and
 * following feeds under their tabs, and the ways to publish and to one's own posts.
 */
public class SecondFragment extends BaseFragment {
    private SecondViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_second, container, false);
        BaseActivity activity = (BaseActivity) requireActivity();
        view.findViewById(R.id.second_publish).setOnClickListener(
                v -> activity.startActivity(PublishHomeWorkActivity.class));
        view.findViewById(R.id.second_mine).setOnClickListener(v -> activity.startActivity(MyPublishActivity.class));
        List<String> titles = Arrays.asList("班级", "发现", "关注");
        ViewPager2 pager = view.findViewById(R.id.second_pager);
        // The discover feed loads as soon as its view exists; kept laid out beside the shown page,
        // its rows show once they come.
        pager.setOffscreenPageLimit(1);
        pager.setAdapter(new JiaoLiuHomeAdapter(activity, titles));
        new TabLayoutMediator((TabLayout) view.findViewById(R.id.second_tabs), pager,
                (tab, position) -> tab.setText(titles.get(position))).attach();
        NormalGSYVideoPlayer video = view.findViewById(R.id.second_video);
        viewModel.getLiveData().observe(getViewLifecycleOwner(), rsp -> {
            if (!TextUtils.isEmpty(rsp.getData())) {
                video.setUp(rsp.getData(), true, "课堂视频");
                video.setVisibility(View.VISIBLE);
            }
        });
        viewModel.getUrl(this);
        return view;
    }

    @Override
    protected ViewModel initViewModel() {
        viewModel = ViewModelProviders.of(this).get(SecondViewModel.class);
        return viewModel;
    }
}
