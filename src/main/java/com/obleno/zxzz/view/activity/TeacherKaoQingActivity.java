/*
 * Lists the signed-in staff member's attendance days between a start and an end date, through the
 * shared StaffRecordAdapter. The adapter's page loader reads both date views each time it runs.
 * The query button and the first load both call refresh, and the observer turns each response into
 * display rows.
 */
package com.obleno.zxzz.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.StaffRecordAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.response.TeacherKaoQingRecordRsp;
import com.obleno.zxzz.utils.StaffFormUtils;
import com.obleno.zxzz.viewmodel.TeacherRecordViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 教职工考勤: the signed-in staff member's attendance days between two chosen days (this month
 * so far at first).
 */
public class TeacherKaoQingActivity extends BaseActivity {
    private TeacherRecordViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_kaoqing);
        ((TextView) findViewById(R.id.textView6)).setText("教职工考勤");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        TextView start = findViewById(R.id.kaoqing_start);
        TextView end = findViewById(R.id.kaoqing_end);
        // The pattern's literal "01" gives the first day of the current month, and the end date
        // below is today.
        start.setText(new SimpleDateFormat("yyyy-MM-01", Locale.CHINA).format(new Date()));
        end.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        start.setOnClickListener(v -> StaffFormUtils.pickDate(start, null));
        end.setOnClickListener(v -> StaffFormUtils.pickDate(end, null));
        // The loader reads the date views on every call, so each page uses the dates shown at that
        // moment; no row action is passed.
        StaffRecordAdapter adapter = new StaffRecordAdapter(findViewById(R.id.staff_list), page -> viewModel.getTeacherRecord(
                this, start.getText().toString(), end.getText().toString(), page, StaffRecordAdapter.SIZE), null);
        // Restarts the list with the dates now chosen.
        findViewById(R.id.kaoqing_query).setOnClickListener(v -> adapter.refresh());
        viewModel.getLiveData().observe(this, rsp -> {
            List<String[]> rows = new ArrayList<>();
            for (TeacherKaoQingRecordRsp.DataBean day : rsp.getData()) {
                // The id slot is null because attendance days are not opened.
                rows.add(new String[]{null, day.getAttendanceDate(),
                        "上班 " + day.getClockInTime() + "    下班 " + day.getClockOutTime(), day.getAttendanceState()});
            }
            adapter.show(rows);
        });
        // The first load covers this month so far.
        adapter.refresh();
    }

    @Override
    protected ViewModel initViewModel() {
        viewModel = ViewModelProviders.of(this).get(TeacherRecordViewModel.class);
        return viewModel;
    }
}
