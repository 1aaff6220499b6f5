/*
 * Handles both leaving a class (changeType 1) and changing class (2). The children fill a spinner.
 * Picking a child, or returning from the school search, asks the server for the approver. A
 * picture picker fills files, and onActivityResult routes both results by request code. On submit,
 * the child's current school and class, the target, the date, the remark and the pictures are sent
 * together, and the screen closes when the view model reports success.
 */
package com.obleno.zxzz.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.obleno.zxzz.R;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.response.ChildrenInfoRsp;
import com.obleno.zxzz.utils.StaffFormUtils;
import com.obleno.zxzz.viewmodel.StudentReturnShiftApplyViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 退班申请 and 换班申请 (extra "changeType" 1 and 2): a child; for changing class, the school (from
 * the school search) and class to move to; the day, a reason and pictures. The server names the
 * approver once the child, and for changing class the school, is known.
 */
public class StudentReturnShiftApplyActivity extends BaseActivity {
    /**
     * These two request codes keep the school result and the picture result apart in
     * onActivityResult.
     */
    private static final int REQUEST_SCHOOL = 1;
    private static final int REQUEST_FILES = 2;
    private StudentReturnShiftApplyViewModel viewModel;
    private List<ChildrenInfoRsp.DataBean> children = new ArrayList<>();
    private final List<File> files = new ArrayList<>();
    private int changeType;
    /**
     * Stays empty until a school is picked; for leaving a class, it is sent empty.
     */
    private String afterSchool = "";
    private Spinner child;
    private TextView school;
    private EditText afterClass;
    private TextView picked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_return_shift_apply);
        // Any value other than 2 is treated as leaving a class.
        changeType = getIntent().getIntExtra("changeType", 1);
        ((TextView) findViewById(R.id.textView6)).setText(changeType == 2 ? "换班申请" : "退班申请");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        // The target section is hidden for leaving a class, yet the class field is still read on
        // submit.
        findViewById(R.id.shift_target).setVisibility(changeType == 2 ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.shift_date_label)).setText(changeType == 2 ? "换班日期" : "退班日期");
        child = findViewById(R.id.shift_child);
        school = findViewById(R.id.shift_school);
        afterClass = findViewById(R.id.shift_class);
        picked = findViewById(R.id.shift_files);
        TextView date = findViewById(R.id.shift_date);
        TextView approver = findViewById(R.id.shift_approver);
        EditText remark = findViewById(R.id.shift_remark);
        date.setOnClickListener(v -> StaffFormUtils.pickDate(date, null));
        school.setOnClickListener(v -> startActivityForResult(new Intent(this, SchoolSearchActivity.class), REQUEST_SCHOOL));
        picked.setOnClickListener(v -> Boxing.of(new BoxingConfig(BoxingConfig.Mode.MULTI_IMG))
                .withIntent(this, BoxingActivity.class).start(this, REQUEST_FILES));
        viewModel.getChildrenLiveData().observe(this, rsp -> {
            children = rsp.getData();
            List<String> names = new ArrayList<>();
            for (ChildrenInfoRsp.DataBean item : children) {
                names.add(item.getStudentName());
            }
            StaffFormUtils.fill(child, names);
        });
        // Each selection asks for the approver for the selected child's class.
        child.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                askApprover();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        viewModel.getApproverLiveData().observe(this, rsp -> {
            // errCode 0 shows the staff name; any other code leaves the label blank and shows the
            // server's message.
            approver.setText("审批人：" + (rsp.getErrCode() == 0 ? rsp.getData().getStaffName() : ""));
            if (rsp.getErrCode() != 0) {
                ToastUtils.showShort(rsp.getErrMsg());
            }
        });
        findViewById(R.id.shift_submit).setOnClickListener(v -> {
            // Guards the lookup below, because the spinner position indexes children.
            if (children.isEmpty()) {
                ToastUtils.showShort("请选择学生");
                return;
            }
            ChildrenInfoRsp.DataBean student = children.get(child.getSelectedItemPosition());
            // Sends the child's current school and class alongside the target school and class,
            // the type and the picked files.
            viewModel.studentAdd(this, student.getStudentId(), student.getClassId(), afterClass.getText().toString().trim(),
                    date.getText().toString(), changeType, remark.getText().toString().trim(), student.getSchoolId(), afterSchool, files);
        });
        viewModel.getLiveData().observe(this, rsp -> {
            ToastUtils.showShort("提交成功");
            finish();
        });
        viewModel.getChildsInfo(this);
    }

    private void askApprover() {
        // Changing class waits for a school. The class text is read at call time, so editing it
        // later does not ask again.
        if (!children.isEmpty() && (changeType == 1 || !afterSchool.isEmpty())) {
            viewModel.getApprover(this, this, children.get(child.getSelectedItemPosition()).getClassId(), changeType,
                    afterSchool, afterClass.getText().toString().trim());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick keeps the earlier school or pictures; data is read only after this
        // check.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_SCHOOL) {
            // The extra keys match those SchoolSearchActivity puts on its result.
            afterSchool = data.getStringExtra("schoolId");
            school.setText(data.getStringExtra("schoolName"));
            askApprover();
        } else if (requestCode == REQUEST_FILES) {
            // A new pick replaces the earlier pictures rather than adding to them.
            files.clear();
            for (BaseMedia media : Boxing.getResult(data)) {
                files.add(new File(media.getPath()));
            }
            picked.setText("已选择" + files.size() + "张图片");
        }
    }

    @Override
    protected ViewModel initViewModel() {
        viewModel = ViewModelProviders.of(this).get(StudentReturnShiftApplyViewModel.class);
        return viewModel;
    }
}
