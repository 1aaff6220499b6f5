/*
 * Collects a staff leave application and sends it as multipart parts. Tapping a date row lets
 * StaffFormUtils.pickDate write the picked day into that TextView. The approver spinner is filled
 * once the Organization view model delivers its approver list, and that list also replaces the
 * approvers field, so spinner positions index into it. Submit checks the fields in order; when all
 * of them pass, it puts four parts into a map for TeacherLeaveSaveViewModel.teacherLeave, whose
 * reply shows a toast and closes the screen.
 */
package com.obleno.zxzz.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ToastUtils;
import com.obleno.zxzz.R;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.response.ShenPiRenRsp;
import com.obleno.zxzz.utils.StaffFormUtils;
import com.obleno.zxzz.viewmodel.Organization;
import com.obleno.zxzz.viewmodel.TeacherLeaveSaveViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

/**
 * The leave form: first and last day, an approver of the staff member's organization, and a
 * reason.
 */
public class TeacherLeaveApplyActivity extends BaseActivity {
    /**
     * Both view models are assigned only in the init methods below, yet onCreate uses them right
     * after super.onCreate, so they must already be set by then.
     */
    private TeacherLeaveSaveViewModel saveViewModel;
    private Organization organization;
    /**
     * Starts empty, so submit fails the approver check until the list arrives. Each approver
     * response replaces the list rather than adding to it, which keeps the spinner names in line
     * with these entries by index.
     */
    private List<ShenPiRenRsp.DataBean> approvers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_leave_apply);
        ((TextView) findViewById(R.id.textView6)).setText("请假申请");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        TextView start = findViewById(R.id.apply_start);
        TextView end = findViewById(R.id.apply_end);
        Spinner approver = findViewById(R.id.apply_approver);
        EditText reason = findViewById(R.id.apply_reason);
        start.setOnClickListener(v -> StaffFormUtils.pickDate(start, null));
        end.setOnClickListener(v -> StaffFormUtils.pickDate(end, null));
        organization.getApproverLiveData().observe(this, rsp -> {
            approvers = rsp.getData();
            List<String> names = new ArrayList<>();
            for (ShenPiRenRsp.DataBean item : approvers) {
                names.add(item.getStaffName());
            }
            StaffFormUtils.fill(approver, names);
        });
        findViewById(R.id.apply_submit).setOnClickListener(v -> {
            // The checks run in order and only the first failing one shows its toast: both dates,
            // then a loaded approver list, then a reason that is non-empty after trimming. For
            // example, a reason of three spaces is refused.
            if (TextUtils.isEmpty(start.getText()) || TextUtils.isEmpty(end.getText())) {
                ToastUtils.showShort("请选择请假时间");
            } else if (approvers.isEmpty()) {
                ToastUtils.showShort("请选择审批人");
            } else if (TextUtils.isEmpty(reason.getText().toString().trim())) {
                ToastUtils.showShort("请填写请假原因");
            } else {
                HashMap<String, RequestBody> options = new HashMap<>();
                options.put("startTime", StaffFormUtils.part(start.getText().toString()));
                options.put("endTime", StaffFormUtils.part(end.getText().toString()));
                // The spinner's selected position picks the approver, which relies on the spinner
                // holding the names built from approvers in the same order.
                options.put("approverId", StaffFormUtils.part(approvers.get(approver.getSelectedItemPosition()).getUserId()));
                options.put("reason", StaffFormUtils.part(reason.getText().toString().trim()));
                saveViewModel.teacherLeave(options);
            }
        });
        saveViewModel.getLiveData().observe(this, rsp -> {
            ToastUtils.showShort("提交成功");
            finish();
        });
        // Requested only after the observer above is registered, so the response reaches the code
        // that fills the spinner.
        organization.getApprover();
    }

    @Override
    protected ViewModel initViewModel() {
        saveViewModel = ViewModelProviders.of(this).get(TeacherLeaveSaveViewModel.class);
        return saveViewModel;
    }

    @Override
    protected List<ViewModel> initViewModelList() {
        organization = ViewModelProviders.of(this).get(Organization.class);
        return Collections.singletonList(organization);
    }
}
