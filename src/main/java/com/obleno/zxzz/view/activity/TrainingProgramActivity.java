/*
 * Shows the list of training projects as three tabs: not started, in progress and ended. Each tab
 * is a page in a ViewPager2 under a fixed title. The list supplies the adapter's titles and also
 * the tab labels, matched by position. The back image finishes the activity, and on every resume
 * the adapter is told to reload its pages.
 */
package com.obleno.zxzz.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import com.obleno.uj_edcation.databinding.ActivityTrainingProgramBinding;
import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.pager.TrainingProgramPagerAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.utils.TabLayoutMediator;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class TrainingProgramActivity extends BaseActivity implements View.OnClickListener {

    private ImageView back;
    private TextView title;

    /**
     * The order of this list decides which label and which adapter title share the same position.
     */
    private List<String> list = new ArrayList<>();
    private TrainingProgramPagerAdapter pagerAdapter;

    private ActivityTrainingProgramBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTrainingProgramBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView must fill list before initPager passes it to the adapter and the tab callback
        // reads it by position.
        initView();
        initPager();
        setListener();
    }

    private void initView(){
        back = findViewById(R.id.imageView2);
        title = findViewById(R.id.textView6);
        title.setText("培训项目");

        list.add("未开始");
        list.add("进行中");
        list.add("已结束");
    }

    private void initPager(){
        pagerAdapter = new TrainingProgramPagerAdapter(TrainingProgramActivity.this);
        pagerAdapter.setTitles(list);
        binding.viewPager2.setAdapter(pagerAdapter);
        // The mediator asks for each tab's label by page position. list.get throws if the adapter
        // reports more pages than the list has entries.
        new TabLayoutMediator(binding.tabLayout2, binding.viewPager2, new TabLayoutMediator.OnConfigureTabCallback(){

            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(list.get(position));
            }
        }).attach();

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    private void setListener(){
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageView2) {
            finish();
        }
    }

    @Override
    protected ViewModel initViewModel() {
        return null;
    }
}
