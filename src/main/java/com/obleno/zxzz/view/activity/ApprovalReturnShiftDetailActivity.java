/*
 * Loads one application by changeClassLogId and fills the shared approval-detail layout, naming
 * its type and state through ApprovalReturnShiftActivity's tables. The new-class line and the
 * remark line appear only when they are non-empty. Approving or rejecting goes through shenpi. The
 * view model's approval result is the decided state, which picks the toast before the screen
 * closes.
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
import com.obleno.zxzz.bean.response.ApprovalReturnShiftDetailRsp;
import com.obleno.zxzz.viewmodel.ApprovalReturnShiftDetailViewModel;

/**
 * One leave-class or change-class application (extra changeClassLogId); while it is pending,
 * approving (state 1) or rejecting (state 2) it with a remark.
 */
public class ApprovalReturnShiftDetailActivity extends BaseActivity {
    private ApprovalReturnShiftDetailViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_detial);
        ((TextView) findViewById(R.id.textView6)).setText("退换班详情");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        String id = getIntent().getStringExtra("changeClassLogId");
        EditText remark = findViewById(R.id.detail_remark);
        findViewById(R.id.detail_pass).setOnClickListener(v -> shenpi(id, remark, 1));
        findViewById(R.id.detail_reject).setOnClickListener(v -> shenpi(id, remark, 2));
        viewModel.getLiveData().observe(this, rsp -> {
            ApprovalReturnShiftDetailRsp.DataBean item = rsp.getData();
            ((TextView) findViewById(R.id.detail_text)).setText("学生：" + item.getStudentName()
                    + "\n类型：" + ApprovalReturnShiftActivity.TYPES[item.getChangeType()]
                    + "\n原班级：" + item.getClassName()
                    + (TextUtils.isEmpty(item.getNewClassName()) ? "" : "\n新班级：" + item.getNewClassName())
                    + "\n原因：" + item.getChangeReason()
                    + "\n状态：" + ApprovalReturnShiftActivity.STATES[item.getState()]
                    + (TextUtils.isEmpty(item.getRemark()) ? "" : "\n审批意见：" + item.getRemark()));
            // The actions stay visible only for state 0, so a decided application shows its text
            // alone.
            findViewById(R.id.detail_actions).setVisibility(item.getState() == 0 ? View.VISIBLE : View.GONE);
        });
        viewModel.getApprovalLiveData().observe(this, state -> {
            // The result is the state that was sent: 1 shows 已同意, and any other value shows 已驳回.
            ToastUtils.showShort(state == 1 ? "已同意" : "已驳回");
            finish();
        });
        viewModel.getReturnShiftDetail(this, id);
    }

    @Override
    protected ViewModel initViewModel() {
        viewModel = ViewModelProviders.of(this).get(ApprovalReturnShiftDetailViewModel.class);
        return viewModel;
    }

    /**
     * A remark is required here: a blank or whitespace-only remark shows a toast and nothing is
     * sent. Otherwise the trimmed text is sent, so "  ok " goes out as "ok".
     */
    private void shenpi(String id, EditText remark, int state) {
        if (remark.getText().toString().trim().isEmpty()) {
            ToastUtils.showShort("请填写审批意见");
            return;
        }
        viewModel.shenpi(this, id, remark.getText().toString().trim(), state);
    }
}
