/*
 * Sets up a three-tab pager for student leave approval and a title-bar button that opens
 * DaiQingjiaActivity. One titles list is handed to the adapter and also labels each tab by
 * position, so the tab count and the labels come from the same source.
 */
package com.obleno.zxzz.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.pager.ApprovalStudentLeaveAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.utils.TabLayoutMediator;
import com.obleno.zxzz.viewmodel.EmptyViewModel;

import java.util.Arrays;
import java.util.List;

/**
 * Student leave approval: the pending, handled and statistics tabs; the title bar's 代请假 asks
 * leave on a student's behalf.
 */
public class ApprovalStudentLeaveActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_student_leave);
        ((TextView) findViewById(R.id.textView6)).setText("学生请假审批");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        TextView daiqingjia = findViewById(R.id.right_text);
        daiqingjia.setText("代请假");
        daiqingjia.setVisibility(View.VISIBLE);
        daiqingjia.setOnClickListener(v -> startActivity(DaiQingjiaActivity.class));
        // The adapter receives this list, and the mediator labels tab n with its nth entry.
        // Reordering it changes both at once.
        List<String> titles = Arrays.asList("待审批", "已审批", "统计");
        ViewPager2 pager = findViewById(R.id.pager);
        pager.setAdapter(new ApprovalStudentLeaveAdapter(this, titles));
        new TabLayoutMediator(findViewById(R.id.tabs), pager, (tab, position) -> tab.setText(titles.get(position))).attach();
    }

    /**
     * Nothing is loaded at this level, so the base class is handed an empty view model.
     */
    @Override
    protected ViewModel initViewModel() {
        return ViewModelProviders.of(this).get(EmptyViewModel.class);
    }
}
