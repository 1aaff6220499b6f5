/*
 * Depending on the stored identity, loads either the staff member's classes or the parent's
 * children, adding one tab for each and recording its id in ids at the same index. Selecting a tab
 * clears exams and rows and loads page 1 for that id. Scrolling to the end loads the next page,
 * and paging stops once a page comes back short. Each exam answer appends to exams and rows, which
 * stay parallel so a row's position finds its exam, and sets the LoadMoreWrapper footer state.
 */
package com.obleno.zxzz.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.TextItemAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.base.LoadMoreWrapper;
import com.obleno.zxzz.bean.response.ChildrenInfoRsp;
import com.obleno.zxzz.bean.response.ExamListRsp;
import com.obleno.zxzz.bean.response.TeacherClassRsp;
import com.obleno.zxzz.callback.EndlessRecyclerOnScrollListener;
import com.obleno.zxzz.viewmodel.ExamScheduleViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试管理: staff pick one of their classes and see its exams; a parent (identity "8") picks a
 * child and sees the child's exams. An exam opens its marks.
 */
public class ExamScheduleActivity extends BaseActivity {
    /**
     * A page with fewer results than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 10;
    private ExamScheduleViewModel viewModel;
    /**
     * Read once, when the activity object is built.
     */
    private final boolean parent = "8".equals(SPUtils.getInstance().getString("CURRENT_IDENTITY"));
    /** The tabs' class ids, or for a parent the children's student ids. */
    private final List<String> ids = new ArrayList<>();
    private final List<ExamListRsp.DataBean> exams = new ArrayList<>();
    private final List<String[]> rows = new ArrayList<>();
    private String id;
    /**
     * The page last requested; onLoadMore asks for page + 1.
     */
    private int page;
    /**
     * Set from each answer; while true, onLoadMore requests nothing.
     */
    private boolean noMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        ((TextView) findViewById(R.id.textView6)).setText("考试管理");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        TextItemAdapter adapter = new TextItemAdapter(rows);
        adapter.setOnItemClickListener(position -> startActivity(new Intent(this, ExamScheduleDetailActivity.class)
                .putExtra("examItemId", exams.get(position).getExamItemId())
                .putExtra("examName", exams.get(position).getExamName())
                .putExtra("studentId", parent ? id : null)));
        LoadMoreWrapper wrapper = new LoadMoreWrapper(adapter);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(wrapper);
        list.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (!noMore) {
                    // Footer state 1 is set before the request, and the answer replaces it with 3
                    // or 2 depending on noMore.
                    wrapper.setLoadState(1);
                    load(page + 1);
                }
            }
        });

        TabLayout tabs = findViewById(R.id.class_tabs);
        tabs.setVisibility(View.VISIBLE);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // ids and tabs are appended together, so the tab position indexes ids.
                id = ids.get(tab.getPosition());
                // Clearing before load(1) keeps the previous tab's exams from mixing with the new
                // tab's pages.
                exams.clear();
                rows.clear();
                adapter.notifyDataSetChanged();
                load(1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // these answers are published whatever their errCode: a failed one shows its message
        viewModel.getTeacherClassLiveData().observe(this, rsp -> {
            if (rsp.getErrCode() != 0) {
                ToastUtils.showShort(rsp.getErrMsg());
                return;
            }
            for (TeacherClassRsp.DataBean bean : rsp.getData()) {
                ids.add(bean.getClassId());
                tabs.addTab(tabs.newTab().setText(bean.getClassName()));
            }
        });
        viewModel.getChildrenLiveData().observe(this, rsp -> {
            if (rsp.getErrCode() != 0) {
                ToastUtils.showShort(rsp.getErrMsg());
                return;
            }
            for (ChildrenInfoRsp.DataBean bean : rsp.getData()) {
                ids.add(bean.getStudentId());
                tabs.addTab(tabs.newTab().setText(bean.getStudentName()));
            }
        });
        viewModel.getExamRspLiveData().observe(this, rsp -> {
            if (rsp.getErrCode() != 0) {
                ToastUtils.showShort(rsp.getErrMsg());
                return;
            }
            for (ExamListRsp.DataBean bean : rsp.getData()) {
                exams.add(bean);
                rows.add(new String[]{bean.getExamName(), "考试时间：" + bean.getExamTime()});
            }
            // For example, 10 results means more may exist, while 7 marks the last page.
            noMore = rsp.getData().size() < PAGE_SIZE;
            adapter.notifyDataSetChanged();
            // Footer state 3 when no pages remain, otherwise 2.
            wrapper.setLoadState(noMore ? 3 : 2);
        });
        if (parent) {
            viewModel.getChildsInfo(this);
        } else {
            viewModel.getTeacherClass(this);
        }
    }

    private void load(int page) {
        // Stored before the request so a later onLoadMore continues from this page.
        this.page = page;
        if (parent) {
            viewModel.getChildExamList(this, page, PAGE_SIZE, id);
        } else {
            viewModel.getTeacherExamList(this, page, PAGE_SIZE, id);
        }
    }

    @Override
    protected ViewModel initViewModel() {
        viewModel = ViewModelProviders.of(this).get(ExamScheduleViewModel.class);
        return viewModel;
    }
}
