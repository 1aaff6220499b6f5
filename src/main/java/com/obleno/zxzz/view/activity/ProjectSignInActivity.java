package com.obleno.zxzz.view.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import com.obleno.uj_edcation.databinding.ActivityTrainingProgramBinding;
import com.obleno.zxzz.adapter.pager.ProjectSignInPagerAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.utils.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的签到: the user's course sign-ins in three tabs by sign state. Its layout is the training
 * list's: a title, the tabs and their pages.
 */
public class ProjectSignInActivity extends BaseActivity {

    private List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTrainingProgramBinding binding = ActivityTrainingProgramBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.include13.textView6.setText("我的签到");
        binding.include13.imageView2.setOnClickListener(v -> finish());
        list.add("待签到");
        list.add("已签到");
        list.add("未签到");
        ProjectSignInPagerAdapter pagerAdapter = new ProjectSignInPagerAdapter(this);
        pagerAdapter.setTitles(list);
        binding.viewPager2.setAdapter(pagerAdapter);
        new TabLayoutMediator(binding.tabLayout2, binding.viewPager2, (tab, position) -> tab.setText(list.get(position))).attach();
    }

    @Override
    protected ViewModel initViewModel() {
        // The pages load their own lists.
        return null;
    }
}
