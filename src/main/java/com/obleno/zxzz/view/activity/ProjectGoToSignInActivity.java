/*
 * Shows the item name, and the course name when one is given. The sign-in button sends the
 * intent's id and the trimmed location text through the view model. The LiveData answer decides
 * the view: error code 0 hides the form and shows the success layout with the returned sign-in
 * time. Any other code toasts the server's message and leaves the form in place to try again. The
 * success layout's button closes the screen.
 */
package com.obleno.zxzz.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ToastUtils;
import com.obleno.uj_edcation.databinding.LayoutSignInSuccessBinding;
import com.obleno.zxzz.R;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.viewmodel.ProjectGoToSignInViewModel;

/**
 * Signs in to one course (extra "id", the sign-in's id) with the location the user gives; once
 * stored, the success view shows the sign-in time.
 */
public class ProjectGoToSignInActivity extends BaseActivity {
    private ProjectGoToSignInViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_go_to_sign_in);
        ((TextView) findViewById(R.id.textView6)).setText("签到");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.sign_in_name)).setText(getIntent().getStringExtra("trainItemName"));
        // Only a course of a multi-course item comes with its name.
        String courseName = getIntent().getStringExtra("trainItemCourseName");
        TextView course = findViewById(R.id.sign_in_course);
        course.setText(courseName);
        // Null and "" both hide the course line, so no blank row is left.
        course.setVisibility(courseName == null || courseName.isEmpty() ? View.GONE : View.VISIBLE);
        EditText location = findViewById(R.id.sign_in_location);
        // The id is read from the intent at click time and the location is trimmed. Nothing here
        // checks the location, so an empty box is sent as "".
        findViewById(R.id.sign_in_button).setOnClickListener(v -> viewModel.getProjectGoToSignInList(this,
                getIntent().getStringExtra("id"), location.getText().toString().trim()));

        // The success layout is part of the activity layout and is bound by its view id, so its
        // views are reached without inflating anything new.
        LayoutSignInSuccessBinding success = LayoutSignInSuccessBinding.bind(findViewById(R.id.sign_in_success));
        success.btn.setOnClickListener(v -> finish());
        viewModel.getLiveData().observe(this, rsp -> {
            if (rsp.getErrCode() == 0) {
                findViewById(R.id.sign_in_form).setVisibility(View.GONE);
                success.getRoot().setVisibility(View.VISIBLE);
                success.tvTime.setText("签到时间：" + rsp.getData().getTrainItemSignTime());
            } else {
                ToastUtils.showShort(rsp.getErrMsg());
            }
        });
    }

    @Override
    protected ViewModel initViewModel() {
        viewModel = ViewModelProviders.of(this).get(ProjectGoToSignInViewModel.class);
        return viewModel;
    }
}
