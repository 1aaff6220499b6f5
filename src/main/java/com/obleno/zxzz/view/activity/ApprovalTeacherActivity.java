/*
 * Builds a two-tab pager on the staff tabs layout. The tabs are labelled from the same titles list
 * given to ApprovalTeacherAdapter, so position 0 is 待审批 and position 1 is 已审批.
 */
package com.obleno.zxzz.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.pager.ApprovalTeacherAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.utils.TabLayoutMediator;
import com.obleno.zxzz.viewmodel.EmptyViewModel;

import java.util.Arrays;
import java.util.List;

/**
 * 请假审批: the leave applications the signed-in staff member approves, pending and decided, a
 * tab each.
 */
public class ApprovalTeacherActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_tabs);
        ((TextView) findViewById(R.id.textView6)).setText("请假审批");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        // Passed to the adapter and read by the tab labeller, so the tab count and the labels come
        // from one source.
        List<String> titles = Arrays.asList("待审批", "已审批");
        ViewPager2 pager = findViewById(R.id.staff_pager);
        pager.setAdapter(new ApprovalTeacherAdapter(this, titles));
        new TabLayoutMediator(findViewById(R.id.staff_tabs), pager, (tab, position) -> tab.setText(titles.get(position))).attach();
    }

    /**
     * No request is made at this level, so the base class is handed an empty view model.
     */
    @Override
    protected ViewModel initViewModel() {
        return ViewModelProviders.of(this).get(EmptyViewModel.class);
    }
}
