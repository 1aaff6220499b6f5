/*
 * Turns the child list answer into two-string rows, the student's name and then the school and
 * class, and hands them to a RowAdapter titled 我的孩子. The request goes out once, in onCreate, after
 * the observer is registered.
 */
package com.obleno.zxzz.view.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.obleno.zxzz.adapter.recycler.RowAdapter;
import com.obleno.zxzz.bean.response.ChildListResponse;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.viewmodel.ChildListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The parent's children, each with school and class.
 */
public class ChildrenActivity extends BaseActivity {
    private ChildListViewModel childListViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RowAdapter adapter = new RowAdapter(this, "我的孩子");
        childListViewModel.getLliveData().observe(this, response -> {
            List<String[]> rows = new ArrayList<>();
            for (ChildListResponse.DataBean child : response.getData()) {
                // School and class names are joined with one space into the second column.
                rows.add(new String[]{child.getStudentName(), child.getSchoolName() + " " + child.getClassName()});
            }
            // Each answer's rows are passed to add rather than set as a replacement list.
            adapter.add(rows);
        });
        childListViewModel.getChildList();
    }

    @Override
    protected ViewModel initViewModel() {
        // Stored so onCreate can observe and request through the same instance.
        childListViewModel = ViewModelProviders.of(this).get(ChildListViewModel.class);
        return childListViewModel;
    }
}
