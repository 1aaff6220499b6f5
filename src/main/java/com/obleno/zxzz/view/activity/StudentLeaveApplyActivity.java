/*
 * Lets a parent apply for leave for one of their children. The children are fetched first and
 * their names fill the spinner. On submit, the selected child and the typed fields are sent as
 * multipart parts. When the view model reports a result, a toast is shown and the screen closes.
 */
package com.obleno.zxzz.view.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ToastUtils;
import com.obleno.zxzz.R;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.response.ChildrenInfoRsp;
import com.obleno.zxzz.utils.StaffFormUtils;
import com.obleno.zxzz.viewmodel.StudentLeaveViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

/**
 * The student leave form: one of the parent's children, first and last day, and a reason. The
 * server refuses a form with a field left out.
 */
public class StudentLeaveApplyActivity extends BaseActivity {
    private StudentLeaveViewModel viewModel;
    /**
     * Replaced by each children response and kept in the same order as the spinner entries.
     */
    private List<ChildrenInfoRsp.DataBean> children = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_leave_apply);
        ((TextView) findViewById(R.id.textView6)).setText("学生请假");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        Spinner child = findViewById(R.id.apply_child);
        TextView start = findViewById(R.id.apply_start);
        TextView end = findViewById(R.id.apply_end);
        EditText reason = findViewById(R.id.apply_reason);
        // pickDate writes the chosen date into the text view, and submission reads that text back.
        start.setOnClickListener(v -> StaffFormUtils.pickDate(start, null));
        end.setOnClickListener(v -> StaffFormUtils.pickDate(end, null));
        viewModel.getChildrenLiveData().observe(this, rsp -> {
            children = rsp.getData();
            List<String> names = new ArrayList<>();
            for (ChildrenInfoRsp.DataBean item : children) {
                names.add(item.getStudentName());
            }
            // Filled in children order, so the spinner's selected position indexes children.
            StaffFormUtils.fill(child, names);
        });
        findViewById(R.id.apply_submit).setOnClickListener(v -> {
            HashMap<String, RequestBody> map = new HashMap<>();
            // With no children the student id is sent empty, and the server then refuses the form.
            map.put("studentId", StaffFormUtils.part(children.isEmpty() ? "" : children.get(child.getSelectedItemPosition()).getStudentId()));
            map.put("leaveStartTime", StaffFormUtils.part(start.getText().toString()));
            map.put("leaveEndTime", StaffFormUtils.part(end.getText().toString()));
            // Each field becomes its own request part; the reason is trimmed, and the dates are
            // sent exactly as shown.
            map.put("leaveReason", StaffFormUtils.part(reason.getText().toString().trim()));
            viewModel.studentLeave(map);
        });
        viewModel.getLiveData().observe(this, rsp -> {
            ToastUtils.showShort("提交成功");
            finish();
        });
        // This request starts the flow; the spinner stays empty until it answers.
        viewModel.getChildsInfo(this);
    }

    @Override
    protected ViewModel initViewModel() {
        viewModel = ViewModelProviders.of(this).get(StudentLeaveViewModel.class);
        return viewModel;
    }
}
