/*
 * Loads the students the teacher may request leave for, and tapping the student field opens a
 * picker over them that sets studentId. Submit wraps studentId and the three trimmed text fields
 * as text/plain parts and sends them through the view model. Any published answer shows a success
 * toast and closes the screen. Nothing is checked here before sending.
 */
package com.obleno.zxzz.view.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ToastUtils;
import com.obleno.zxzz.R;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.response.DaiQingjiaStudentListRsp;
import com.obleno.zxzz.viewmodel.DaiQingjiaViewModel;
import com.obleno.zxzz.viewmodel.DaiqingjiaStudentListViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Leave asked by a teacher on a student's behalf: the student, start, end and reason, sent as
 * multipart parts; the server refuses a missing one.
 */
public class DaiQingjiaActivity extends BaseActivity {
    private DaiQingjiaViewModel viewModel;
    private DaiqingjiaStudentListViewModel studentViewModel;
    private final List<DaiQingjiaStudentListRsp.DataBean> students = new ArrayList<>();
    /**
     * Starts empty and is sent unchanged if no student is picked.
     */
    private String studentId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_qingjia);
        ((TextView) findViewById(R.id.textView6)).setText("代请假");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        TextView student = findViewById(R.id.daiqingjia_student);
        student.setOnClickListener(v -> {
            // Built from the list on each tap, so a tap before the student answer arrives shows an
            // empty picker.
            String[] names = new String[students.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = students.get(i).getStudentName();
            }
            new AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
                // The picker index and the students index agree because names was built from
                // students in order.
                studentId = students.get(which).getStudentId();
                student.setText(names[which]);
            }).show();
        });
        findViewById(R.id.daiqingjia_submit).setOnClickListener(v -> {
            // These keys are the multipart part names sent with the request.
            HashMap<String, RequestBody> params = new HashMap<>();
            params.put("studentId", text(studentId));
            params.put("leaveStartTime", text(((EditText) findViewById(R.id.daiqingjia_start)).getText().toString().trim()));
            params.put("leaveEndTime", text(((EditText) findViewById(R.id.daiqingjia_end)).getText().toString().trim()));
            params.put("leaveReason", text(((EditText) findViewById(R.id.daiqingjia_reason)).getText().toString().trim()));
            viewModel.daiqingjia(params);
        });
        studentViewModel.getLiveData().observe(this, rsp -> {
            students.clear();
            students.addAll(rsp.getData());
        });
        viewModel.getLiveData().observe(this, rsp -> {
            // Any published value is treated as success; its contents are not inspected.
            ToastUtils.showShort("提交成功");
            finish();
        });
        studentViewModel.getStudentList();
    }

    @Override
    protected ViewModel initViewModel() {
        viewModel = ViewModelProviders.of(this).get(DaiQingjiaViewModel.class);
        return viewModel;
    }

    @Override
    protected List<ViewModel> initViewModelList() {
        studentViewModel = ViewModelProviders.of(this).get(DaiqingjiaStudentListViewModel.class);
        return Collections.singletonList(studentViewModel);
    }

    private static RequestBody text(String value) {
        // Wraps one value as a text/plain body for the parts above.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
