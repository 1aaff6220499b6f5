/*
 * Shows one class's attendance for a chosen date and half day, with counts, percentages, a pie
 * chart and the record list. Loading starts from the class list: the first class is selected, and
 * load() fetches both the counts and the records. Changing the class, date or half day calls
 * load() again, while a state card only refilters the records. Editing a record triggers a full
 * reload once the server confirms. The three view models are created in initViewModel and
 * initViewModelList.
 */
package com.obleno.zxzz.view.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.obleno.uj_edcation.databinding.ActivityStudentKaoQingBinding;
import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.TextRowAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.request.ClassListRequest;
import com.obleno.zxzz.bean.response.ClassListRsp;
import com.obleno.zxzz.bean.response.StudentKQRsp;
import com.obleno.zxzz.bean.response.StudentKaoQingTingJiRsp;
import com.obleno.zxzz.viewmodel.ClassListViewModel;
import com.obleno.zxzz.viewmodel.StudentKQViewModel;
import com.obleno.zxzz.viewmodel.StudentKaoQingViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A class's attendance on a date, morning (time 1) or afternoon (2): the counts of each state, their
 * share and a pie chart; below, the records (of the state whose card was tapped); tapping a record
 * changes its state.
 */
public class StudentKaoQingActivity extends BaseActivity {
    /** Attendance states 1 to 5. */
    static final String[] STATES = {"正常", "迟到", "未到校", "请假", "未确认"};
    private ActivityStudentKaoQingBinding binding;
    private StudentKaoQingViewModel countViewModel;
    private StudentKQViewModel recordViewModel;
    private ClassListViewModel classViewModel;
    private final List<ClassListRsp.DataBean> classes = new ArrayList<>();
    private final List<StudentKQRsp.DataBean> records = new ArrayList<>();
    private String classId;
    /**
     * Kept in yyyy-MM-dd form because the date picker splits it back on '-' to seed itself.
     */
    private String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    private int time = 1;
    /** The states whose records are listed; null lists all. */
    private Integer[] states;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStudentKaoQingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((TextView) findViewById(R.id.textView6)).setText("学生考勤");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.kq_date)).setText(date);
        binding.className.setOnClickListener(v -> pickClass());
        binding.selectDate.setOnClickListener(v -> {
            String[] ymd = date.split("-");
            new DatePickerDialog(this, (picker, y, m, d) -> {
                // DatePickerDialog months start at 0, so the picked month m is written as m + 1,
                // zero-padded, and the seed below subtracts 1.
                date = String.format(Locale.CHINA, "%d-%02d-%02d", y, m + 1, d);
                ((TextView) findViewById(R.id.kq_date)).setText(date);
                load();
            }, Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2])).show();
        });
        binding.selectTime.setOnClickListener(v -> {
            // 3 - time flips 1 to 2 and 2 to 1, so time only ever holds those two values.
            time = 3 - time;
            binding.selectTime.setText(time == 1 ? "上午" : "下午");
            load();
        });
        // The 已到校 card lists normal and late together (states 1 and 2).
        binding.yidaoxiao.setOnClickListener(v -> filter(1, 2));
        binding.zhengchang.setOnClickListener(v -> filter(1));
        binding.chidao.setOnClickListener(v -> filter(2));
        binding.weidaoxiaoGroup.setOnClickListener(v -> filter(3));
        binding.yiqingjia.setOnClickListener(v -> filter(4));
        binding.weiqueren.setOnClickListener(v -> filter(5));

        RecyclerView recycler = findViewById(R.id.kq_records);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Label is the name, a full-width space and the state label; STATES is indexed by state -
        // 1, so states must be 1 to 5.
        recycler.setAdapter(new TextRowAdapter<>(records,
                record -> record.getStudentName() + "　" + STATES[record.getAttendanceState() - 1], this::edit));

        // The first class is chosen automatically, which triggers the first load; if the list is
        // empty, nothing loads.
        classViewModel.getLiveData().observe(this, rsp -> {
            classes.clear();
            classes.addAll(rsp.getData());
            if (!classes.isEmpty()) {
                showClass(0);
            }
        });
        countViewModel.getTongJiLiveData().observe(this, rsp -> showCounts(rsp.getData()));
        recordViewModel.getSuccessLiveData().observe(this, rsp -> {
            records.clear();
            records.addAll(rsp.getData());
            recycler.getAdapter().notifyDataSetChanged();
        });
        // After a successful edit, both the counts and the records are reloaded so the cards match
        // the list.
        recordViewModel.getEditLiveData().observe(this, rsp -> load());
        classViewModel.getClassList(new ClassListRequest());
    }

    @Override
    protected ViewModel initViewModel() {
        countViewModel = ViewModelProviders.of(this).get(StudentKaoQingViewModel.class);
        return countViewModel;
    }

    @Override
    protected List<ViewModel> initViewModelList() {
        recordViewModel = ViewModelProviders.of(this).get(StudentKQViewModel.class);
        classViewModel = ViewModelProviders.of(this).get(ClassListViewModel.class);
        return new ArrayList<>(Arrays.asList(recordViewModel, classViewModel));
    }

    private void pickClass() {
        // Names are built in the same order as classes, so the dialog's which is a valid index
        // into classes.
        String[] names = new String[classes.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = classes.get(i).getClassName();
        }
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> showClass(which)).show();
    }

    private void showClass(int index) {
        classId = classes.get(index).getClassId();
        binding.className.setText(classes.get(index).getClassName());
        load();
    }

    /**
     * Changes only the listed records; the counts and the chart stay as they are.
     */
    private void filter(Integer... states) {
        this.states = states;
        loadRecords();
    }

    private void load() {
        // classId stays null until the class list arrives; date or half-day changes made before
        // then only update the labels.
        if (classId == null) {
            return;
        }
        countViewModel.kaoQingTongJi(this, classId, date, String.valueOf(time));
        loadRecords();
    }

    private void loadRecords() {
        // states null sends no state filter; only the first page of up to 100 records is fetched.
        recordViewModel.getKQList(this, date, states, classId, String.valueOf(time), 1, 100);
    }

    private void edit(int position) {
        StudentKQRsp.DataBean record = records.get(position);
        // The dialog lists STATES in order, so which + 1 is the new state number; the record's own
        // time is sent with it.
        new AlertDialog.Builder(this).setTitle(record.getStudentName())
                .setItems(STATES, (dialog, which) -> recordViewModel.editKQ(this,
                        record.getStudentAttendanceId(), String.valueOf(which + 1), record.getTime()))
                .show();
    }

    private void showCounts(StudentKaoQingTingJiRsp.DataBean counts) {
        // numbers[0] is the arrived total, and 1 to 5 follow STATES order; the renshu and baifenbi
        // views use the same indexes.
        int[] numbers = {counts.getArriveNumber(), counts.getNormalNumber(), counts.getLateNumber(),
                counts.getAbsentNumber(), counts.getLeaveNumber(), counts.getUnconfirmedNumber()};
        TextView[] renshu = {binding.renshu, binding.renshu1, binding.renshu2, binding.renshu3, binding.renshu4, binding.renshu5};
        TextView[] baifenbi = {binding.baifenbi, binding.baifenbi1, binding.baifenbi2, binding.baifenbi3, binding.baifenbi4, binding.baifenbi5};
        for (int i = 0; i < numbers.length; i++) {
            renshu[i].setText(numbers[i] + "人");
            baifenbi[i].setText(percent(numbers[i], counts.getTotalNumber()));
        }
        binding.kaoheChenggong.setText("到校 " + percent(counts.getArriveNumber(), counts.getTotalNumber()));
        // Not arrived is total minus arrived: with 30 pupils and 27 arrived, that is 3, shown as
        // 10%.
        binding.kaoheWeichenggong.setText("未到校 " + percent(counts.getTotalNumber() - counts.getArriveNumber(), counts.getTotalNumber()));
        List<PieEntry> entries = new ArrayList<>();
        // Starts at 1 to leave out the arrived total, which overlaps normal plus late; entry i is
        // labelled STATES[i - 1], and the five colours follow that order.
        for (int i = 1; i < numbers.length; i++) {
            entries.add(new PieEntry(numbers[i], STATES[i - 1]));
        }
        PieDataSet set = new PieDataSet(entries, "考勤");
        set.setColors(Color.parseColor("#4CAF50"), Color.parseColor("#FF8A00"), Color.parseColor("#F44336"),
                Color.parseColor("#2196F3"), Color.parseColor("#9E9E9E"));
        binding.chart1.setData(new PieData(set));
        binding.chart1.invalidate();
    }

    private static String percent(int part, int total) {
        // Integer division truncates: 7 of 30 gives 700 / 30 = 23%. A total of 0 shows 0% instead
        // of dividing by zero.
        return (total == 0 ? 0 : part * 100 / total) + "%";
    }
}
