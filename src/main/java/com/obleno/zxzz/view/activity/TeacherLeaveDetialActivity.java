/*
 * Shows one leave application and, when opened for approval, lets it be decided. The id extra
 * drives both the detail request and each approval request. The detail response fills one text
 * block and decides whether the agree and reject actions are shown. Either action sends the same
 * id with a decision code and the trimmed remark through ApprovalTeacherViewModel, and its reply
 * shows a toast and closes the screen.
 */
package com.obleno.zxzz.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ToastUtils;
import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.StaffRecordAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.request.ApprovalTeacherRequest;
import com.obleno.zxzz.bean.request.TeacherLeaveDetialRequest;
import com.obleno.zxzz.bean.response.TeacherLeaveDetialRsp;
import com.obleno.zxzz.viewmodel.ApprovalTeacherViewModel;
import com.obleno.zxzz.viewmodel.TeacherLeaveViewModel;

import java.util.Collections;
import java.util.List;

/**
 * A leave application (extra "id"). Opened from 请假审批 (extra "approve"), a pending one is agreed
 * or rejected here, with a remark.
 */
public class TeacherLeaveDetialActivity extends BaseActivity {
    private TeacherLeaveViewModel leaveViewModel;
    private ApprovalTeacherViewModel approvalViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_detail);
        ((TextView) findViewById(R.id.textView6)).setText("请假详情");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        String id = getIntent().getStringExtra("id");
        // Defaults to false, so a screen opened without this extra never shows the actions.
        boolean approve = getIntent().getBooleanExtra("approve", false);
        TextView text = findViewById(R.id.detail_text);
        EditText remark = findViewById(R.id.detail_remark);
        leaveViewModel.getLiveData().observe(this, rsp -> {
            TeacherLeaveDetialRsp.DataBean leave = rsp.getData();
            text.setText("申请人：" + leave.getStaffName() + "\n开始日期：" + leave.getStartTime()
                    + "\n结束日期：" + leave.getEndTime() + "\n请假原因：" + leave.getReason()
                    + "\n审批人：" + leave.getApproverName() + "\n审批状态：" + StaffRecordAdapter.state(leave.getApprovalState())
                    + "\n审批意见：" + leave.getApprovalRemark());
            // Actions show only when the screen was opened for approval and the state is 0; any
            // other state, or a plain view, hides them. For example, approve true with state 1
            // gives GONE.
            findViewById(R.id.detail_actions).setVisibility(approve && leave.getApprovalState() == 0 ? View.VISIBLE : View.GONE);
        });
        // Agree sends code 1 and reject sends code 2, both with the trimmed remark; an empty
        // remark is sent as an empty string, since nothing checks it.
        findViewById(R.id.detail_agree).setOnClickListener(v -> approvalViewModel.approvalTeacher(
                new ApprovalTeacherRequest(id, 1, remark.getText().toString().trim())));
        findViewById(R.id.detail_reject).setOnClickListener(v -> approvalViewModel.approvalTeacher(
                new ApprovalTeacherRequest(id, 2, remark.getText().toString().trim())));
        approvalViewModel.getLiveData().observe(this, rsp -> {
            ToastUtils.showShort("审批成功");
            finish();
        });
        // Requested after both observers are registered, so the responses reach the handlers
        // above.
        leaveViewModel.getTeacherLeaveDetial(new TeacherLeaveDetialRequest(id));
    }

    @Override
    protected ViewModel initViewModel() {
        leaveViewModel = ViewModelProviders.of(this).get(TeacherLeaveViewModel.class);
        return leaveViewModel;
    }

    @Override
    protected List<ViewModel> initViewModelList() {
        approvalViewModel = ViewModelProviders.of(this).get(ApprovalTeacherViewModel.class);
        return Collections.singletonList(approvalViewModel);
    }
}
