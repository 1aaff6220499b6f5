/*
 * Lists the signed-in staff member's leave applications through StaffRecordAdapter, which drives
 * paging. The adapter calls back with a page number, and this screen requests that page of
 * StaffRecordAdapter.SIZE items from TeacherLeavePageViewModel. Each response is turned into rows
 * of four strings and handed to adapter.show.
 */
package com.obleno.zxzz.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.StaffRecordAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.response.TeacherLeaveListRsp;
import com.obleno.zxzz.viewmodel.TeacherLeavePageViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 教职工请假: the signed-in staff member's leave applications; a row opens its detail, "请假" the
 * form. The list is loaded again each time the screen returns.
 */
public class TeacherLeaveListActivity extends BaseActivity {
    private TeacherLeavePageViewModel viewModel;
    private StaffRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_list);
        ((TextView) findViewById(R.id.textView6)).setText("教职工请假");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        TextView apply = findViewById(R.id.right_text);
        apply.setText("请假");
        apply.setVisibility(View.VISIBLE);
        apply.setOnClickListener(v -> startActivity(TeacherLeaveApplyActivity.class));
        // The first callback loads a page for the adapter. The second opens the detail screen with
        // a row's id, which is the first element of that row's array.
        adapter = new StaffRecordAdapter(findViewById(R.id.staff_list),
                page -> viewModel.getTeacherLeaveList(this, page, StaffRecordAdapter.SIZE),
                id -> startActivity(new Intent(this, TeacherLeaveDetialActivity.class).putExtra("id", id)));
        viewModel.getLiveData().observe(this, rsp -> {
            List<String[]> rows = new ArrayList<>();
            for (TeacherLeaveListRsp.DataBean leave : rsp.getData()) {
                // Row layout: the id used for the detail screen, the date range, the reason with
                // the approver, and the state label from StaffRecordAdapter.state.
                rows.add(new String[]{leave.getTimeOffTeacherId(), leave.getStartTime() + " 至 " + leave.getEndTime(),
                        "原因：" + leave.getReason() + "    审批人：" + leave.getApproverName(),
                        StaffRecordAdapter.state(leave.getApprovalState())});
            }
            adapter.show(rows);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate requests nothing, and onResume follows it, so this call is the only place the
        // list is asked for. It runs on every return, including from the form or the detail
        // screen.
        adapter.refresh();
    }

    @Override
    protected ViewModel initViewModel() {
        viewModel = ViewModelProviders.of(this).get(TeacherLeavePageViewModel.class);
        return viewModel;
    }
}
