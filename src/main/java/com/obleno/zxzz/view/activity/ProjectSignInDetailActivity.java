/*
 * Requests one sign-in by the intent's id through the view model. When the answer has error code 0
 * and data, its item, course, state, location and time are written into the text views; any other
 * answer leaves the views as the layout set them.
 */
package com.obleno.zxzz.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.obleno.zxzz.R;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.response.ProjectSignInDetailRsp;
import com.obleno.zxzz.viewmodel.ProjectSignInDetailViewModel;

/**
 * One course sign-in (extra "id", the sign-in's id): item, course, state, location and time.
 */
public class ProjectSignInDetailActivity extends BaseActivity {
    /**
     * Indexed by trainItemSignState: 0 is 待签到, 1 is 已签到 and 2 is 未签到, the same order as the
     * sign-in list's tabs.
     */
    private static final String[] STATES = {"待签到", "已签到", "未签到"};
    private ProjectSignInDetailViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_sign_in_detail);
        ((TextView) findViewById(R.id.textView6)).setText("签到详情");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        viewModel.getLiveData().observe(this, rsp -> {
            if (rsp.getErrCode() == 0 && rsp.getData() != null) {
                ProjectSignInDetailRsp.DataBean data = rsp.getData();
                ((TextView) findViewById(R.id.sign_detail_name)).setText(data.getTrainItemName());
                ((TextView) findViewById(R.id.sign_detail_course)).setText(data.getTrainItemCourseName());
                ((TextView) findViewById(R.id.sign_detail_state)).setText(STATES[data.getTrainItemSignState()]);
                ((TextView) findViewById(R.id.sign_detail_location)).setText(data.getTrainItemSignLocation());
                ((TextView) findViewById(R.id.sign_detail_time)).setText(data.getTrainItemSignTime());
            }
        });
        // The observer above is in place before the request goes out.
        viewModel.getSignInDetailItemList(this, getIntent().getStringExtra("id"));
    }

    @Override
    protected ViewModel initViewModel() {
        viewModel = ViewModelProviders.of(this).get(ProjectSignInDetailViewModel.class);
        return viewModel;
    }
}
