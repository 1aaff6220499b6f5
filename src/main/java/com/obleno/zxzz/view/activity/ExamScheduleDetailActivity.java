/*
 * Shows an exam's marks as two-column text rows in one list. With a studentId extra it loads that
 * child's subjects once into the plain adapter. Without one it loads the class's rows twenty at a
 * time through a load-more wrapper, and asks for the next page when the list is scrolled to its
 * end. Both observers append to the same rows list that the adapter holds, so rows build up across
 * pages and nothing here clears them.
 */
package com.obleno.zxzz.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.TextItemAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.base.LoadMoreWrapper;
import com.obleno.zxzz.bean.response.StudentExamScheduleDetailRsp;
import com.obleno.zxzz.bean.response.TeacherExamDetailRsp;
import com.obleno.zxzz.callback.EndlessRecyclerOnScrollListener;
import com.obleno.zxzz.viewmodel.ExamScheduleDetailViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * An exam's marks (extras examItemId, examName): every student's a page at a time for staff, or
 * one child's (extra studentId) for a parent.
 */
public class ExamScheduleDetailActivity extends BaseActivity {
    /**
     * Rows asked for in each teacher request; a page shorter than this ends paging.
     */
    private static final int PAGE_SIZE = 20;
    private ExamScheduleDetailViewModel viewModel;
    /**
     * The last teacher page requested; it starts at 1 and is advanced before each further request.
     */
    private int page = 1;
    /**
     * Set from the latest teacher answer; once true, onLoadMore sends no more requests.
     */
    private boolean noMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        ((TextView) findViewById(R.id.textView6)).setText("考试成绩");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        TextView head = findViewById(R.id.list_head);
        head.setVisibility(View.VISIBLE);
        head.setText(getIntent().getStringExtra("examName"));
        String examItemId = getIntent().getStringExtra("examItemId");
        String studentId = getIntent().getStringExtra("studentId");
        // Shared by the adapter and both observers: the observers add to it and then notify the
        // adapter.
        List<String[]> rows = new ArrayList<>();
        TextItemAdapter adapter = new TextItemAdapter(rows);
        LoadMoreWrapper wrapper = new LoadMoreWrapper(adapter);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));

        // these answers are published whatever their errCode: a failed one shows its message
        viewModel.getChildExamDetailLiveData().observe(this, rsp -> {
            if (rsp.getErrCode() != 0) {
                ToastUtils.showShort(rsp.getErrMsg());
                return;
            }
            for (StudentExamScheduleDetailRsp.DataBean bean : rsp.getData()) {
                rows.add(new String[]{bean.getSubjectName(), "成绩：" + bean.getScore()});
            }
            adapter.notifyDataSetChanged();
        });
        viewModel.getTeacherExamDetailLiveData().observe(this, rsp -> {
            if (rsp.getErrCode() != 0) {
                ToastUtils.showShort(rsp.getErrMsg());
                return;
            }
            for (TeacherExamDetailRsp.DataBean bean : rsp.getData()) {
                rows.add(new String[]{bean.getStudentName() + "  " + bean.getSubjectName(), "成绩：" + bean.getScore()});
            }
            // Example: 20 rows returned gives noMore false, and the next scroll asks for another
            // page; 7 rows gives noMore true and ends paging.
            noMore = rsp.getData().size() < PAGE_SIZE;
            adapter.notifyDataSetChanged();
            wrapper.setLoadState(noMore ? 3 : 2);
        });
        // The child view has no paging, so it uses the bare adapter and skips both the wrapper and
        // the scroll listener.
        if (studentId != null) {
            list.setAdapter(adapter);
            viewModel.getChildExamDetailList(this, studentId, examItemId);
            return;
        }
        list.setAdapter(wrapper);
        list.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (!noMore) {
                    wrapper.setLoadState(1);
                    // page is incremented before the call, so the first scroll after the initial
                    // load asks for page 2.
                    viewModel.getTeacherExamDetailList(ExamScheduleDetailActivity.this, ++page, PAGE_SIZE, examItemId);
                }
            }
        });
        viewModel.getTeacherExamDetailList(this, page, PAGE_SIZE, examItemId);
    }

    @Override
    protected ViewModel initViewModel() {
        // onCreate reads this field after super.onCreate, so it must be set by then.
        viewModel = ViewModelProviders.of(this).get(ExamScheduleDetailViewModel.class);
        return viewModel;
    }
}
