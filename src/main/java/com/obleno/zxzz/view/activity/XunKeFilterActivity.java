/*
 * Builds the class patrol filter in the choice intent. Schools and places are requested on start.
 * Choosing a school stores its id, clears the grade and class, and requests that school's grades;
 * choosing a grade clears the class and requests its classes. Each row's picks therefore come from
 * the latest response for its level. choices turns any list into a row that opens a pick dialog,
 * and 确定 returns choice with RESULT_OK whatever has been picked, including nothing.
 */
package com.obleno.zxzz.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.obleno.zxzz.R;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.response.ClassRsp;
import com.obleno.zxzz.bean.response.NianJiRsp;
import com.obleno.zxzz.bean.response.SchoolRsp;
import com.obleno.zxzz.bean.response.WeizhiRsp;
import com.obleno.zxzz.viewmodel.XunKeFilterViewModel;

import java.util.Arrays;
import java.util.List;

/**
 * The class patrol's filter: a school, then one of its grades, then one of that grade's classes; a
 * place and a camera. 确定 hands the choice back as extras (schoolId, gradeId, classId, spaceId,
 * cameraType).
 */
public class XunKeFilterActivity extends BaseActivity {
    private XunKeFilterViewModel viewModel;
    private final Intent choice = new Intent();

    /**
     * Maps an item to the text shown for it, which lets choices work with any response bean or
     * with plain strings.
     */
    private interface Label<T> {
        String of(T item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xun_ke_filter);
        ((TextView) findViewById(R.id.textView6)).setText("筛选");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        TextView school = findViewById(R.id.filter_school);
        TextView grade = findViewById(R.id.filter_grade);
        TextView classes = findViewById(R.id.filter_class);

        viewModel.getSchoolLiveData().observe(this, rsp -> choices(school, rsp.getData(), SchoolRsp.DataBean::getSchoolName, (d, i) -> {
            choice.putExtra("schoolId", rsp.getData().get(i).getSchoolId());
            // Clearing also removes the row's listener, so the grade and class rows cannot be
            // opened until their new lists arrive.
            clear(grade, "gradeId");
            clear(classes, "classId");
            viewModel.getNianJi(this, rsp.getData().get(i).getSchoolId());
        }));
        viewModel.getNianJiLiveData().observe(this, rsp -> choices(grade, rsp.getData(), NianJiRsp.DataBean::getGradeName, (d, i) -> {
            choice.putExtra("gradeId", rsp.getData().get(i).getGradeCode());
            clear(classes, "classId");
            viewModel.getClassList(this, rsp.getData().get(i).getGradeCode());
        }));
        viewModel.getClassLiveData().observe(this, rsp -> choices(classes, rsp.getData(), ClassRsp.DataBean::getClassName,
                (d, i) -> choice.putExtra("classId", rsp.getData().get(i).getClassId())));
        viewModel.getWeizhiLiveData().observe(this, rsp -> choices(findViewById(R.id.filter_space), rsp.getData(), WeizhiRsp.DataBean::getSpaceName,
                (d, i) -> choice.putExtra("spaceId", rsp.getData().get(i).getSpaceId())));
        // usedType 0 is the teacher's camera, 1 the students'.
        choices(findViewById(R.id.filter_camera), Arrays.asList("老师", "学生"), name -> name,
                (d, i) -> choice.putExtra("cameraType", String.valueOf(i)));
        // Nothing is required: unpicked fields are simply absent from the returned intent.
        findViewById(R.id.filter_ok).setOnClickListener(v -> {
            setResult(RESULT_OK, choice);
            finish();
        });
        viewModel.getSchool(this);
        viewModel.getWeizhi(this);
    }

    /** A tap on the row lists the items' labels; the chosen one shows in the row. */
    private <T> void choices(TextView row, List<T> items, Label<T> label, DialogInterface.OnClickListener chosen) {
        // Labels are computed once, when the list arrives, so the dialog shows that list however
        // much later the row is tapped.
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = label.of(items.get(i));
        }
        // Each call replaces the row's listener, so a later response for the same level replaces
        // the earlier picks.
        row.setOnClickListener(v -> new AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
            // which is also the index into items, because names was built in item order; the
            // callback uses it to read the id. For example, which 2 reads rsp.getData().get(2).
            row.setText(names[which]);
            chosen.onClick(dialog, which);
        }).show());
    }

    /** A choice that no longer holds once the level above it changes. */
    private void clear(TextView row, String key) {
        // The extra is removed along with the text, which keeps an id chosen under a previous
        // parent out of the result.
        row.setText("");
        row.setOnClickListener(null);
        choice.removeExtra(key);
    }

    @Override
    protected ViewModel initViewModel() {
        viewModel = ViewModelProviders.of(this).get(XunKeFilterViewModel.class);
        return viewModel;
    }
}
