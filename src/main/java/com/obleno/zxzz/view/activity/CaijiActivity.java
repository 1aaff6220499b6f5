/*
 * Loads the account's class list first. Its answer shows the first class, which asks for that
 * class's students, and that answer refills the students list the adapter reads. Tapping the class
 * name opens a picker built from the same classes list. classId remembers the shown class so
 * onRestart can repeat the student request for it. Each row shows a student's name and whether any
 * photos exist.
 */
package com.obleno.zxzz.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.TextRowAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.request.ClassListRequest;
import com.obleno.zxzz.bean.response.CaijiRsp;
import com.obleno.zxzz.bean.response.ClassListRsp;
import com.obleno.zxzz.viewmodel.CaijiViewModel;
import com.obleno.zxzz.viewmodel.ClassListViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Photo collection: a class's students, each with whether their photos are in; a student opens
 * ToCaijiActivity. The list is asked again each time the screen comes back.
 */
public class CaijiActivity extends BaseActivity {
    private CaijiViewModel viewModel;
    private ClassListViewModel classViewModel;
    /**
     * classes and students are refilled in place and never reassigned; the adapter is given
     * students itself and is notified after each refill.
     */
    private final List<ClassListRsp.DataBean> classes = new ArrayList<>();
    private final List<CaijiRsp.DataBean> students = new ArrayList<>();
    private TextView className;
    /**
     * Null until the first class is shown, and onRestart skips its reload while it is null.
     */
    private String classId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ((TextView) findViewById(R.id.textView6)).setText("照片采集");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        className = findViewById(R.id.list_class);
        className.setVisibility(View.VISIBLE);
        className.setOnClickListener(v -> {
            // Built on each tap from the current classes, so a tap before the class answer arrives
            // shows an empty dialog.
            String[] names = new String[classes.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = classes.get(i).getClassName();
            }
            new AlertDialog.Builder(this).setItems(names, (dialog, which) -> showClass(which)).show();
        });
        RecyclerView recycler = findViewById(R.id.list_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // A null or empty photo list counts as not collected. The label is the name, a full-width
        // space, then the status.
        recycler.setAdapter(new TextRowAdapter<>(students, student -> student.getStudentName() + "　"
                + (student.getPhotos() == null || student.getPhotos().isEmpty() ? "未采集" : "已采集"),
                position -> startActivity(new Intent(this, ToCaijiActivity.class)
                        .putExtra("studentId", students.get(position).getStudentId())
                        .putExtra("studentName", students.get(position).getStudentName()))));
        classViewModel.getLiveData().observe(this, rsp -> {
            classes.clear();
            classes.addAll(rsp.getData());
            // An empty class list leaves the screen with no class and sends no student request.
            if (!classes.isEmpty()) {
                showClass(0);
            }
        });
        viewModel.getLiveData().observe(this, rsp -> {
            students.clear();
            students.addAll(rsp.getData());
            recycler.getAdapter().notifyDataSetChanged();
        });
        // This call starts the whole chain; every other request here follows from its answer.
        classViewModel.getClassList(new ClassListRequest());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from another screen, such as ToCaijiActivity, reloads the shown class's
        // students so newly taken photos show in their status.
        if (classId != null) {
            // Uses the same arguments as showClass.
            viewModel.CaijiList(this, classId, 1, 100);
        }
    }

    @Override
    protected ViewModel initViewModel() {
        // onCreate reads viewModel right after super.onCreate returns, so it must be set by then.
        viewModel = ViewModelProviders.of(this).get(CaijiViewModel.class);
        return viewModel;
    }

    @Override
    protected List<ViewModel> initViewModelList() {
        classViewModel = ViewModelProviders.of(this).get(ClassListViewModel.class);
        return Collections.singletonList(classViewModel);
    }

    private void showClass(int index) {
        // classId is stored before the request so that onRestart reloads the newly chosen class.
        classId = classes.get(index).getClassId();
        className.setText(classes.get(index).getClassName());
        viewModel.CaijiList(this, classId, 1, 100);
    }
}
