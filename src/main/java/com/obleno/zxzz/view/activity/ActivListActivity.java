/*
 * Shows one tab per school linked to the area. It reuses the notice list layout with its search
 * hidden and a new title on the shared title bar. The pager adapter and the tab mediator are
 * attached first, with no data. The linked-school request is sent last. Each response replaces
 * list, hands it to the adapter as its titles and refreshes the pager, so the mediator labels each
 * tab by position from that same list.
 */
package com.obleno.zxzz.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.obleno.uj_edcation.databinding.ActivityGongGaoListBinding;
import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.pager.ActivePagerAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.response.GuanLianSchoolResponse;
import com.obleno.zxzz.utils.TabLayoutMediator;
import com.obleno.zxzz.viewmodel.ActiveListViewModel;
import com.obleno.zxzz.viewmodel.GuanLianSchoolViewModel;

import java.util.Collections;
import java.util.List;

/**
 * The activities of the area's linked schools, one tab a school (the notice list's layout, without
 * its search).
 */
public class ActivListActivity extends BaseActivity {
    /**
     * Set only in initViewModelList. onCreate uses it after super.onCreate, so that method must
     * have run by then.
     */
    private GuanLianSchoolViewModel guanLianSchoolViewModel;
    /**
     * Null until the first response arrives. The tab labeller reads it by position, so it must
     * stay the same list the adapter was given.
     */
    private List<GuanLianSchoolResponse.DataBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityGongGaoListBinding binding = ActivityGongGaoListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((TextView) findViewById(R.id.textView6)).setText("活动");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        binding.search.setVisibility(View.GONE);
        ActivePagerAdapter adapter = new ActivePagerAdapter(this);
        binding.viewPager2.setAdapter(adapter);
        new TabLayoutMediator(binding.tabLayout2, binding.viewPager2,
                (tab, position) -> tab.setText(list.get(position).getSchoolName())).attach();
        guanLianSchoolViewModel.getGuanLianSchoolResponseLiveData().observe(this, response -> {
            list = response.getData();
            adapter.setTitles(list);
            adapter.notifyDataSetChanged();
        });
        guanLianSchoolViewModel.getGuanLianSchool();
    }

    @Override
    protected List<ViewModel> initViewModelList() {
        guanLianSchoolViewModel = ViewModelProviders.of(this).get(GuanLianSchoolViewModel.class);
        return Collections.singletonList(guanLianSchoolViewModel);
    }

    @Override
    protected ViewModel initViewModel() {
        return ViewModelProviders.of(this).get(ActiveListViewModel.class);
    }
}
