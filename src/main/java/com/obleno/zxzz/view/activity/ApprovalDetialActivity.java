/*
 * Loads one student leave through one of two view models, picked by the state extra, and renders
 * either response with the same show method. The approve and reject buttons send the trimmed
 * remark through the pending-leave view model, with decision 1 or 2. That view model's approval
 * result shows a toast and closes the screen. Whether the buttons appear follows the loaded
 * leave's own state, not the extra.
 */
package com.obleno.zxzz.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ToastUtils;
import com.obleno.zxzz.R;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.request.AppStudentLeaveRecordRequest;
import com.obleno.zxzz.bean.request.ApprovalStudentDetialRequest;
import com.obleno.zxzz.bean.request.StudentApprovalDetialRequest;
import com.obleno.zxzz.bean.response.StudentLeaveRecordRsp;
import com.obleno.zxzz.viewmodel.ApprovalDetialViewModel;
import com.obleno.zxzz.viewmodel.StudentApprovalDetialViewModel;

import java.util.Collections;
import java.util.List;

/**
 * One student leave (extras studentLeaveId and state): a pending one through ApprovalDetialViewModel,
 * with a remark and the approve and reject buttons; a handled one through
 * StudentApprovalDetialViewModel.
 */
public class ApprovalDetialActivity extends BaseActivity {
    /**
     * show indexes this by the leave's state, so states must lie in 0..2: 0 pending, 1 approved, 2
     * rejected.
     */
    private static final String[] STATES = {"待审批", "已同意", "已驳回"};
    private ApprovalDetialViewModel viewModel;
    private StudentApprovalDetialViewModel handledViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_detial);
        ((TextView) findViewById(R.id.textView6)).setText("请假详情");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        String id = getIntent().getStringExtra("studentLeaveId");
        EditText remark = findViewById(R.id.detail_remark);
        // Decision 1 approves and 2 rejects. The remark is trimmed but not required, so a blank
        // remark is sent as an empty string.
        findViewById(R.id.detail_pass).setOnClickListener(v ->
                viewModel.approval(new AppStudentLeaveRecordRequest(id, 1, remark.getText().toString().trim())));
        findViewById(R.id.detail_reject).setOnClickListener(v ->
                viewModel.approval(new AppStudentLeaveRecordRequest(id, 2, remark.getText().toString().trim())));
        viewModel.getLiveData().observe(this, this::show);
        handledViewModel.getLiveData().observe(this, this::show);
        viewModel.getApprovalLiveData().observe(this, rsp -> {
            ToastUtils.showShort("审批成功");
            finish();
        });
        // A missing state extra defaults to 0 and is treated as pending. For example, state 2
        // loads through the handled view model instead.
        if (getIntent().getIntExtra("state", 0) == 0) {
            viewModel.getApprovalDetial(new ApprovalStudentDetialRequest(id));
        } else {
            handledViewModel.getStudentApprovalDetial(new StudentApprovalDetialRequest(id));
        }
    }

    @Override
    protected ViewModel initViewModel() {
        viewModel = ViewModelProviders.of(this).get(ApprovalDetialViewModel.class);
        return viewModel;
    }

    @Override
    protected List<ViewModel> initViewModelList() {
        handledViewModel = ViewModelProviders.of(this).get(StudentApprovalDetialViewModel.class);
        return Collections.singletonList(handledViewModel);
    }

    /**
     * Builds the detail text from the leave record, adding the remark line only when a remark
     * exists. The action row is shown only while the state is 0, so a decided leave offers no
     * buttons here.
     */
    private void show(StudentLeaveRecordRsp rsp) {
        StudentLeaveRecordRsp.DataBean leave = rsp.getData();
        ((TextView) findViewById(R.id.detail_text)).setText("学生：" + leave.getStudentName()
                + "\n请假时间：" + leave.getLeaveStartTime() + " 至 " + leave.getLeaveEndTime()
                + "\n请假原因：" + leave.getLeaveReason() + "\n状态：" + STATES[leave.getState()]
                + (TextUtils.isEmpty(leave.getRemark()) ? "" : "\n审批意见：" + leave.getRemark()));
        findViewById(R.id.detail_actions).setVisibility(leave.getState() == 0 ? View.VISIBLE : View.GONE);
    }
}
