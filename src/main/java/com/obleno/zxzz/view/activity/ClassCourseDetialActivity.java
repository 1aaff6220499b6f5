/*
 * Sends two independent requests at once: the course detail by courseId, and the class's course
 * order on the given date. Each answer draws separately; the detail fills the header text and the
 * order refills the rows behind the list. The date extra appears in the header and is also sent in
 * the order request.
 */
package com.obleno.zxzz.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.TextItemAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.request.ClassCourseDetialRQ;
import com.obleno.zxzz.bean.response.ClassCourseDetialRp;
import com.obleno.zxzz.bean.response.CourseOrderRsp;
import com.obleno.zxzz.viewmodel.ClassCourseViewModel;
import com.obleno.zxzz.viewmodel.CourseOrderViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A course's detail (extras classId, courseId and its date), over the class's course order on
 * that date.
 */
public class ClassCourseDetialActivity extends BaseActivity {
    private ClassCourseViewModel viewModel;
    private CourseOrderViewModel orderViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        ((TextView) findViewById(R.id.textView6)).setText("课程详情");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        // Read once and captured by the header observer, so the header shows the date the caller
        // passed, not one taken from the answer.
        String date = getIntent().getStringExtra("date");
        TextView head = findViewById(R.id.list_head);
        head.setVisibility(View.VISIBLE);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // This is the list given to TextItemAdapter; the order observer clears and refills it in
        // place and then notifies.
        List<String[]> rows = new ArrayList<>();
        list.setAdapter(new TextItemAdapter(rows));

        viewModel.getClassCourseDetialLiveData().observe(this, rsp -> {
            ClassCourseDetialRp.DataBean data = rsp.getData();
            // Section and times come from the answer and the date from the extra. The text ends
            // with a blank line and a caption for the list below.
            head.setText(data.getSubjectName() + "\n班级：" + data.getClassName() + "\n授课教师：" + data.getStaffName()
                    + "\n上课时间：" + date + " 第" + data.getSection() + "节 " + data.getStartTime() + "-" + data.getEndTime()
                    + "\n\n当日课程顺序");
        });
        orderViewModel.getLiveData().observe(this, rsp -> {
            rows.clear();
            for (CourseOrderRsp.DataBean bean : rsp.getData()) {
                // Each row reads "第N节  subject" over "start-end  teacher".
                rows.add(new String[]{"第" + bean.getSection() + "节  " + bean.getSubjectName(),
                        bean.getStartTime() + "-" + bean.getEndTime() + "  " + bean.getStaffName()});
            }
            list.getAdapter().notifyDataSetChanged();
        });
        // Either answer may arrive first, and each one touches only its own view.
        viewModel.getClassCourseDetil(new ClassCourseDetialRQ(getIntent().getStringExtra("courseId")));
        orderViewModel.getCourse(this, getIntent().getStringExtra("classId"), date);
    }

    @Override
    protected ViewModel initViewModel() {
        viewModel = ViewModelProviders.of(this).get(ClassCourseViewModel.class);
        return viewModel;
    }

    @Override
    protected List<ViewModel> initViewModelList() {
        orderViewModel = ViewModelProviders.of(this).get(CourseOrderViewModel.class);
        return Collections.singletonList(orderViewModel);
    }
}
