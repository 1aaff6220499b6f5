/*
 * Shows one student leave as a single text block. The "id" extra is sent in a detail request, and
 * the response fills the labelled lines: student, class, dates, reason, state and remark.
 */
package com.obleno.zxzz.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.StaffRecordAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.request.LeaveDetialRequest;
import com.obleno.zxzz.bean.response.LeaveDetialRsp;
import com.obleno.zxzz.viewmodel.LeaveDetialViewModel;

/**
 * A student leave (extra "id"): the child, the days, the reason and how it was decided.
 */
public class StudentLeaveDetialActivity extends BaseActivity {
    private LeaveDetialViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_detail);
        ((TextView) findViewById(R.id.textView6)).setText("请假详情");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        TextView text = findViewById(R.id.detail_text);
        viewModel.getLiveData().observe(this, rsp -> {
            LeaveDetialRsp.DataBean leave = rsp.getData();
            // The state label comes from StaffRecordAdapter.state, the same mapping the list rows
            // use, so list and detail agree.
            text.setText("学生：" + leave.getStudentName() + "\n班级：" + leave.getClassName()
                    + "\n开始日期：" + leave.getLeaveStartTime() + "\n结束日期：" + leave.getLeaveEndTime()
                    + "\n请假原因：" + leave.getLeaveReason() + "\n审批状态：" + StaffRecordAdapter.state(leave.getState())
                    + "\n审批意见：" + leave.getRemark());
        });
        // The id is used exactly as StudentLeaveListActivity's row click passed it.
        viewModel.getLeaveDetial(new LeaveDetialRequest(getIntent().getStringExtra("id")));
    }

    @Override
    protected ViewModel initViewModel() {
        viewModel = ViewModelProviders.of(this).get(LeaveDetialViewModel.class);
        return viewModel;
    }
}
