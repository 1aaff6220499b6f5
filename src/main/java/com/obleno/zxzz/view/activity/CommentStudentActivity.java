/*
 * Loads the class list, after which showClass picks the first class and asks for both its students
 * and its comment counts on the current date. Picking another class repeats both requests, while
 * picking a date repeats only the counts request for the stored class. The search sends the
 * trimmed name with classId. Its answer refills the popup's matches, then either shows the popup
 * below the search bar or, when nothing matched, dismisses it with a message. classes, students
 * and matches are refilled in place for the dialog and the adapters that read them.
 */
package com.obleno.zxzz.view.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.PopAdapter;
import com.obleno.zxzz.adapter.recycler.TextRowAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.request.ClassListRequest;
import com.obleno.zxzz.bean.request.StudentListRequest;
import com.obleno.zxzz.bean.response.ClassListRsp;
import com.obleno.zxzz.bean.response.CommentStudentTongjiRsp;
import com.obleno.zxzz.bean.response.QueryStudenRsp;
import com.obleno.zxzz.bean.response.StudentListRsp;
import com.obleno.zxzz.viewmodel.ClassListViewModel;
import com.obleno.zxzz.viewmodel.CommentStudentTongjiVM;
import com.obleno.zxzz.viewmodel.QueryStudentByName;
import com.obleno.zxzz.viewmodel.StudentListViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Comment students: a class's students and its comment counts for a date; searching a name shows
 * the matching students, with their last comment time, in a popup under the search bar.
 */
public class CommentStudentActivity extends BaseActivity {
    private CommentStudentTongjiVM viewModel;
    private ClassListViewModel classViewModel;
    private StudentListViewModel studentViewModel;
    private QueryStudentByName queryViewModel;
    private final List<ClassListRsp.DataBean> classes = new ArrayList<>();
    private final List<StudentListRsp.DataBean> students = new ArrayList<>();
    private final List<QueryStudenRsp.DataBean> matches = new ArrayList<>();
    private String classId;
    /**
     * Starts as today in yyyy-MM-dd, and the picker rewrites it in the same pattern, so the split
     * below can always parse it.
     */
    private String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    private TextView className;
    private TextView dateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_student);
        ((TextView) findViewById(R.id.textView6)).setText("评论学生");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        className = findViewById(R.id.comment_class);
        dateView = findViewById(R.id.comment_date);
        dateView.setText(date);
        className.setOnClickListener(v -> {
            String[] names = new String[classes.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = classes.get(i).getClassName();
            }
            new AlertDialog.Builder(this).setItems(names, (dialog, which) -> showClass(which)).show();
        });
        dateView.setOnClickListener(v -> {
            // Splits the current date back into parts. DatePickerDialog months are 0-based, hence
            // the -1 here and the +1 in the callback.
            String[] ymd = date.split("-");
            new DatePickerDialog(this, (picker, y, m, d) -> {
                // For example, month index 0 and day 3 become "-01-03", zero-padded to match the
                // starting pattern.
                date = String.format(Locale.CHINA, "%d-%02d-%02d", y, m + 1, d);
                dateView.setText(date);
                // Only the counts are reloaded, because the student request does not take the
                // date.
                viewModel.getTongJiData(this, classId, date);
            }, Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2])).show();
        });
        RecyclerView recycler = findViewById(R.id.comment_students);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Row clicks do nothing on this screen.
        recycler.setAdapter(new TextRowAdapter<>(students, StudentListRsp.DataBean::getStudentName, position -> {
        }));

        RecyclerView popList = new RecyclerView(this);
        popList.setLayoutManager(new LinearLayoutManager(this));
        popList.setAdapter(new PopAdapter(this, matches));
        // The popup is built once and reused for every search; the last argument makes it
        // focusable.
        PopupWindow pop = new PopupWindow(popList, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        EditText search = findViewById(R.id.comment_search);
        findViewById(R.id.comment_search_go).setOnClickListener(v -> {
            // Blank or whitespace-only input never reaches the view model.
            if (search.getText().toString().trim().isEmpty()) {
                ToastUtils.showShort("请输入学生姓名");
                return;
            }
            // The search is scoped to the class currently shown.
            queryViewModel.queryStudentByName(this, classId, search.getText().toString().trim());
        });

        classViewModel.getLiveData().observe(this, rsp -> {
            classes.clear();
            classes.addAll(rsp.getData());
            if (!classes.isEmpty()) {
                showClass(0);
            }
        });
        studentViewModel.getLiveData().observe(this, rsp -> {
            students.clear();
            students.addAll(rsp.getData());
            recycler.getAdapter().notifyDataSetChanged();
        });
        viewModel.getLiveData().observe(this, rsp -> {
            CommentStudentTongjiRsp.DataBean data = rsp.getData();
            ((TextView) findViewById(R.id.comment_tongji)).setText("全班 " + data.getStudentNumber()
                    + " 人，已评论 " + data.getCommentedNumber() + " 人，未评论 " + data.getUncommentedNumber() + " 人");
        });
        queryViewModel.getLiveData().observe(this, rsp -> {
            matches.clear();
            matches.addAll(rsp.getData());
            popList.getAdapter().notifyDataSetChanged();
            // An empty answer closes any popup left from an earlier search, so old matches do not
            // stay on screen.
            if (matches.isEmpty()) {
                pop.dismiss();
                ToastUtils.showShort("没有找到该学生");
            } else {
                pop.showAsDropDown(findViewById(R.id.comment_search_bar));
            }
        });
        classViewModel.getClassList(new ClassListRequest());
    }

    @Override
    protected ViewModel initViewModel() {
        viewModel = ViewModelProviders.of(this).get(CommentStudentTongjiVM.class);
        return viewModel;
    }

    @Override
    protected List<ViewModel> initViewModelList() {
        classViewModel = ViewModelProviders.of(this).get(ClassListViewModel.class);
        studentViewModel = ViewModelProviders.of(this).get(StudentListViewModel.class);
        queryViewModel = ViewModelProviders.of(this).get(QueryStudentByName.class);
        // All three are stored in fields that onCreate reads right after super.onCreate.
        return Arrays.asList(classViewModel, studentViewModel, queryViewModel);
    }

    private void showClass(int index) {
        classId = classes.get(index).getClassId();
        className.setText(classes.get(index).getClassName());
        // Both requests go out together, and their answers arrive through separate observers in
        // either order.
        studentViewModel.getStudentList(new StudentListRequest(classId));
        viewModel.getTongJiData(this, classId, date);
    }
}
