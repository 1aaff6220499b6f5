/*
 * The class list answer adds one tab per class. Selecting a tab stores classId and asks for that
 * class's courses, and the answer rebuilds both the week strip and the day list. Tapping a week
 * asks for that week of the stored class, and its answer goes through the same observer, so both
 * lists always show whichever request answered last. weeks and days are shared with their adapters
 * and refilled in place. Each day row builds its own nested course adapter, whose clicks carry
 * classId, the course id and the date to the detail screen.
 */
package com.obleno.zxzz.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.obleno.uj_edcation.databinding.LayoutCourseAnpaiBinding;
import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.TextItemAdapter;
import com.obleno.zxzz.adapter.recycler.WeeksAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.WeekBeans;
import com.obleno.zxzz.bean.request.ClassCourseRequest;
import com.obleno.zxzz.bean.request.ClassCourseWeekRequest;
import com.obleno.zxzz.bean.request.ClassListRequest;
import com.obleno.zxzz.bean.response.ClassCourseResponse;
import com.obleno.zxzz.bean.response.ClassListRsp;
import com.obleno.zxzz.viewmodel.ClassCourseViewModel;
import com.obleno.zxzz.viewmodel.ClassListViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 班级课程管理: the account's classes as tabs, the term's weeks (the current one marked), and the
 * chosen week's courses day by day; a course opens its detail.
 */
public class ClassCourseActivity extends BaseActivity {
    /**
     * Indexed by DayBean.getWeekDay() - 1, so week day 1 is 周一 and 7 is 周日; a value outside 1..7
     * throws.
     */
    private static final String[] WEEK_DAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private ClassListViewModel classListViewModel;
    private ClassCourseViewModel viewModel;
    private final List<ClassListRsp.DataBean> classes = new ArrayList<>();
    private final List<WeekBeans> weeks = new ArrayList<>();
    private final List<ClassCourseResponse.DayBean> days = new ArrayList<>();
    /**
     * Set by tab selection and read by week clicks and course clicks, so both act on the selected
     * class.
     */
    private String classId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        ((TextView) findViewById(R.id.textView6)).setText("班级课程管理");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());

        RecyclerView weekList = findViewById(R.id.weeks);
        weekList.setVisibility(View.VISIBLE);
        weekList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        WeeksAdapter weeksAdapter = new WeeksAdapter(this, weeks);
        // Positions are 0-based and weeks 1-based, so tapping the third chip asks for week 3.
        weeksAdapter.setOnItemClickListener(position -> viewModel.getClassCourseByWeek(new ClassCourseWeekRequest(classId, position + 1)));
        weekList.setAdapter(weeksAdapter);

        RecyclerView dayList = findViewById(R.id.list);
        dayList.setLayoutManager(new LinearLayoutManager(this));
        DayAdapter dayAdapter = new DayAdapter();
        dayList.setAdapter(dayAdapter);

        TabLayout tabs = findViewById(R.id.class_tabs);
        tabs.setVisibility(View.VISIBLE);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions match classes indexes because tabs are only added in the class
                // list observer, in the same order as the classes appended just before them.
                classId = classes.get(tab.getPosition()).getClassId();
                viewModel.getClassCourse(new ClassCourseRequest(classId));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        classListViewModel.getLiveData().observe(this, rsp -> {
            classes.addAll(rsp.getData());
            // the first tab added is selected, and so loads its class's current week
            for (ClassListRsp.DataBean bean : rsp.getData()) {
                tabs.addTab(tabs.newTab().setText(bean.getClassName()));
            }
        });
        viewModel.getLiveData().observe(this, rsp -> {
            ClassCourseResponse.DataBean data = rsp.getData();
            weeks.clear();
            // One chip per week from 1 to weekCount. For example, weekCount 20 and week 5 give 20
            // chips with only 第5周 flagged, and every chip also gets nowWeek.
            for (int week = 1; week <= data.getWeekCount(); week++) {
                weeks.add(new WeekBeans("第" + week + "周", week == data.getWeek(), data.getNowWeek()));
            }
            weeksAdapter.notifyDataSetChanged();
            // Scrolls to the answered week's chip; week 5 lands at index 4.
            weekList.scrollToPosition(data.getWeek() - 1);
            days.clear();
            days.addAll(data.getDays());
            dayAdapter.notifyDataSetChanged();
        });
        classListViewModel.getClassList(new ClassListRequest());
    }

    @Override
    protected ViewModel initViewModel() {
        viewModel = ViewModelProviders.of(this).get(ClassCourseViewModel.class);
        return viewModel;
    }

    @Override
    protected List<ViewModel> initViewModelList() {
        classListViewModel = ViewModelProviders.of(this).get(ClassListViewModel.class);
        return Collections.singletonList(classListViewModel);
    }

    /** One day: its date over its courses (layout_course_anpai). */
    private class DayAdapter extends RecyclerView.Adapter<DayAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutCourseAnpaiBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ClassCourseResponse.DayBean day = days.get(position);
            // The date line is the weekday name and the day's date, separated by two spaces.
            holder.binding.date.setText(WEEK_DAYS[day.getWeekDay() - 1] + "  " + day.getDate());
            List<String[]> rows = new ArrayList<>();
            for (ClassCourseResponse.CourseBean course : day.getCourses()) {
                // Each course row reads "第N节  subject" over the teacher's name.
                rows.add(new String[]{"第" + course.getSection() + "节  " + course.getSubjectName(), course.getStaffName()});
            }
            TextItemAdapter adapter = new TextItemAdapter(rows);
            // The lambda captures this day, so the index i from the nested list picks from the
            // same day's courses.
            adapter.setOnItemClickListener(i -> startActivity(new Intent(ClassCourseActivity.this, ClassCourseDetialActivity.class)
                    .putExtra("classId", classId)
                    .putExtra("courseId", day.getCourses().get(i).getCourseId())
                    .putExtra("date", day.getDate())));
            // A fresh layout manager and adapter are set on every bind, because a recycled holder
            // may have shown another day.
            holder.binding.courseAnpaiSecondList.setLayoutManager(new LinearLayoutManager(ClassCourseActivity.this));
            holder.binding.courseAnpaiSecondList.setAdapter(adapter);
        }

        @Override
        public int getItemCount() {
            // The adapter reads days directly, so the notifyDataSetChanged after each refill is
            // what makes new data appear.
            return days.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final LayoutCourseAnpaiBinding binding;

            Holder(LayoutCourseAnpaiBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
