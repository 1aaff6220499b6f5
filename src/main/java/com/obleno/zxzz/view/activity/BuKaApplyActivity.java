/*
 * Builds the make-up card form from three chained lookups and submits it as multipart fields.
 * Departments load as the screen opens, and choosing one asks for its approvers. Picking a date
 * asks for that day's clock-in times. Each response replaces its backing list and its spinner's
 * entries. On submit, the selected spinner positions index those lists to get the time id and the
 * approver id, which are sent with the date and the trimmed reason. A success result shows a toast
 * and closes the form.
 */
package com.obleno.zxzz.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ToastUtils;
import com.obleno.zxzz.R;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.response.BuKaShenPiRenRsp;
import com.obleno.zxzz.bean.response.BukaRsp;
import com.obleno.zxzz.bean.response.TeacherOrganizationRsp;
import com.obleno.zxzz.utils.StaffFormUtils;
import com.obleno.zxzz.viewmodel.BuKaTimeViewModel;
import com.obleno.zxzz.viewmodel.Organization;
import com.obleno.zxzz.viewmodel.ShenPiRenVM;
import com.obleno.zxzz.viewmodel.SubMitBuKaViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

/**
 * The make-up card form: a day, one of its clock-in times, an approver of the chosen department,
 * and a reason.
 */
public class BuKaApplyActivity extends BaseActivity {
    private BuKaTimeViewModel timeViewModel;
    private Organization organization;
    private ShenPiRenVM shenPiRenVM;
    private SubMitBuKaViewModel subMitBuKaViewModel;
    /**
     * Backing list for the time spinner: spinner position n is entry n here, so the two are
     * replaced together.
     */
    private List<BukaRsp.DataBean> times = new ArrayList<>();
    /**
     * Holds the departments behind the organize spinner. The selection listener reads its entry by
     * spinner position.
     */
    private List<TeacherOrganizationRsp.DataBean> organizations = new ArrayList<>();
    /**
     * Approvers of the department currently chosen. It stays empty until a department is chosen
     * and its approvers arrive, and the submit check relies on that.
     */
    private List<BuKaShenPiRenRsp.DataBean> approvers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buka_apply);
        ((TextView) findViewById(R.id.textView6)).setText("补卡申请");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        TextView date = findViewById(R.id.apply_date);
        Spinner time = findViewById(R.id.apply_time);
        Spinner organize = findViewById(R.id.apply_org);
        Spinner approver = findViewById(R.id.apply_approver);
        EditText reason = findViewById(R.id.apply_reason);
        // Times are asked for only after a date is picked, using the date text exactly as the
        // field shows it.
        date.setOnClickListener(v -> StaffFormUtils.pickDate(date,
                () -> timeViewModel.getBuKaTime(this, date.getText().toString())));
        timeViewModel.getLiveData().observe(this, rsp -> {
            times = rsp.getData();
            List<String> names = new ArrayList<>();
            for (BukaRsp.DataBean item : times) {
                names.add(item.getTimeName());
            }
            StaffFormUtils.fill(time, names);
        });
        organization.getLiveData().observe(this, rsp -> {
            organizations = rsp.getData();
            List<String> names = new ArrayList<>();
            for (TeacherOrganizationRsp.DataBean item : organizations) {
                names.add(item.getOrganizeName());
            }
            StaffFormUtils.fill(organize, names);
        });
        organize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new department asks for its approvers. The approver spinner and its list are
                // replaced only when that reply comes.
                shenPiRenVM.getShenPiRenList(BuKaApplyActivity.this, organizations.get(position).getOrganizeId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        shenPiRenVM.getLiveData().observe(this, rsp -> {
            approvers = rsp.getData();
            List<String> names = new ArrayList<>();
            for (BuKaShenPiRenRsp.DataBean item : approvers) {
                names.add(item.getStaffName());
            }
            StaffFormUtils.fill(approver, names);
        });
        findViewById(R.id.apply_submit).setOnClickListener(v -> {
            // The checks run in order and stop at the first failure: no times for the date, then
            // no approvers for the department, then a blank reason.
            if (times.isEmpty()) {
                ToastUtils.showShort("请选择补卡时间");
            } else if (approvers.isEmpty()) {
                ToastUtils.showShort("请选择审批人");
            } else if (TextUtils.isEmpty(reason.getText().toString().trim())) {
                ToastUtils.showShort("请填写补卡原因");
            } else {
                HashMap<String, RequestBody> options = new HashMap<>();
                options.put("supplementaryDate", StaffFormUtils.part(date.getText().toString()));
                // The spinner position indexes the list filled by the same response. For example,
                // position 2 picks the third time's staffGroupTimeId.
                options.put("staffGroupTimeId", StaffFormUtils.part(times.get(time.getSelectedItemPosition()).getStaffGroupTimeId()));
                options.put("approverId", StaffFormUtils.part(approvers.get(approver.getSelectedItemPosition()).getUserId()));
                options.put("reason", StaffFormUtils.part(reason.getText().toString().trim()));
                subMitBuKaViewModel.submitBuKa(options);
            }
        });
        subMitBuKaViewModel.getLiveData().observe(this, rsp -> {
            ToastUtils.showShort("提交成功");
            finish();
        });
        // Sent last, after every observer and the selection listener are in place, so the
        // department reply reaches the spinner and any selection is already handled.
        organization.getOrganization();
    }

    @Override
    protected ViewModel initViewModel() {
        subMitBuKaViewModel = ViewModelProviders.of(this).get(SubMitBuKaViewModel.class);
        return subMitBuKaViewModel;
    }

    @Override
    protected List<ViewModel> initViewModelList() {
        timeViewModel = ViewModelProviders.of(this).get(BuKaTimeViewModel.class);
        organization = ViewModelProviders.of(this).get(Organization.class);
        shenPiRenVM = ViewModelProviders.of(this).get(ShenPiRenVM.class);
        return Arrays.asList(timeViewModel, organization, shenPiRenVM);
    }
}
