package com.obleno.zxzz.view.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BusUtils;
import com.google.android.material.tabs.TabLayout;
import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.pager.ReViewPagerAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.response.TeacherClassRsp;
import com.obleno.zxzz.viewmodel.TeacherClassViewModel;

import java.util.List;

/**
 * Parent certification: the teacher's classes, and the pending, passed and failed parents of the
 * chosen one in three tabs. Choosing another class, or coming back from a parent's result, tells
 * the tabs the class through the bus, and they ask again.
 */
public class ReViewActivity extends BaseActivity {
    /** The tag ReViewItemFragment.onRecive hears. */
    public static final String REVIEW_CLASS = "REVIEW_CLASS";
    private TeacherClassViewModel viewModel;
    private String classId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_view);
        ((TextView) findViewById(R.id.textView6)).setText("家长身份认证");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        TextView className = findViewById(R.id.review_class);
        ViewPager pager = findViewById(R.id.review_pager);
        // The adapter makes every page for the first class: all three stay alive to hear a new one.
        pager.setOffscreenPageLimit(2);
        viewModel.getLiveData().observe(this, rsp -> {
            List<TeacherClassRsp.DataBean> classes = rsp.getData();
            if (classes.isEmpty()) {
                return;
            }
            classId = classes.get(0).getClassId();
            className.setText(classes.get(0).getClassName());
            pager.setAdapter(new ReViewPagerAdapter(getSupportFragmentManager(),
                    FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, classes));
            ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
            className.setOnClickListener(v -> {
                String[] names = new String[classes.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = classes.get(i).getClassName();
                }
                new AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
                    classId = classes.get(which).getClassId();
                    className.setText(names[which]);
                    BusUtils.post(REVIEW_CLASS, classId);
                }).show();
            });
        });
        viewModel.getTeacherClass();
    }

    /** The tabs are started again by now, so they hear the class (none until the classes came). */
    @Override
    protected void onResume() {
        super.onResume();
        if (classId != null) {
            BusUtils.post(REVIEW_CLASS, classId);
        }
    }

    @Override
    protected ViewModel initViewModel() {
        viewModel = ViewModelProviders.of(this).get(TeacherClassViewModel.class);
        return viewModel;
    }
}
