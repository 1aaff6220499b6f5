/*
 * Lists the leaves the parent applied for, through the shared StaffRecordAdapter. The adapter asks
 * for pages through the given loader, and the observer turns each response into rows for
 * adapter.show. A row click opens the detail with its id, and the button opens the apply form.
 * Refreshing happens on every resume and on pull-to-refresh.
 */
package com.obleno.zxzz.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.obleno.uj_edcation.databinding.ActivityStudentLeaveListBinding;
import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.StaffRecordAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.request.StudentLeaveListRequest;
import com.obleno.zxzz.bean.response.SutdentLeaveRsp;
import com.obleno.zxzz.viewmodel.StudentLeaveListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生请假: the leaves the signed-in parent asked for their children; a row opens its detail, the
 * button below the form. Loaded again each time the screen returns, or when pulled.
 */
public class StudentLeaveListActivity extends BaseActivity {
    private StudentLeaveListViewModel viewModel;
    private StaffRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStudentLeaveListBinding binding = ActivityStudentLeaveListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((TextView) findViewById(R.id.textView6)).setText("学生请假");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        binding.editButton.setOnClickListener(v -> startActivity(StudentLeaveApplyActivity.class));
        // The loader receives the page number the adapter wants and asks for
        // StaffRecordAdapter.SIZE items; the click handler receives a row's id.
        adapter = new StaffRecordAdapter(binding.recycler,
                page -> viewModel.getStudentLeaveList(new StudentLeaveListRequest(page, StaffRecordAdapter.SIZE)),
                id -> startActivity(new Intent(this, StudentLeaveDetialActivity.class).putExtra("id", id)));
        binding.swipRefresh.setOnRefreshListener(adapter::refresh);
        viewModel.getLiveData().observe(this, rsp -> {
            // The pull spinner is stopped on every response, whichever refresh started it.
            binding.swipRefresh.setRefreshing(false);
            List<String[]> rows = new ArrayList<>();
            for (SutdentLeaveRsp.DataBean leave : rsp.getData()) {
                // Row layout is {leave id, title line, reason line, state label}; the id is the
                // value the click handler uses.
                rows.add(new String[]{leave.getStudentLeaveId(), leave.getStudentName() + "  " + leave.getLeaveStartTime()
                        + " 至 " + leave.getLeaveEndTime(), "原因：" + leave.getLeaveReason(), StaffRecordAdapter.state(leave.getState())});
            }
            adapter.show(rows);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so this one call covers the first load and showing a
        // leave just submitted.
        adapter.refresh();
    }

    @Override
    protected ViewModel initViewModel() {
        viewModel = ViewModelProviders.of(this).get(StudentLeaveListViewModel.class);
        return viewModel;
    }
}
