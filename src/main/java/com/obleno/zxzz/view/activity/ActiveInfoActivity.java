package com.obleno.zxzz.view.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.request.ActiveDetialRequest;
import com.obleno.zxzz.view.fragment.ActiveInfomationFragment;
import com.obleno.zxzz.viewmodel.ActiveInfomationViewModel;

/**
 * Hosts ActiveInfomationFragment, which shows the area's latest activity. Opened from an activity
 * row (with ACTIVITY_ID), it shows that activity instead.
 */
public class ActiveInfoActivity extends BaseActivity {
    public static final String ACTIVITY_ID = "activityId";
    private boolean asked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActiveInfomationFragment fragment = ActiveInfomationFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        String id = getIntent().getStringExtra(ACTIVITY_ID);
        if (id == null) {
            return;
        }
        // The fragment's own view model: what it publishes as the latest activity is what it shows.
        ActiveInfomationViewModel viewModel = ViewModelProviders.of(fragment).get(ActiveInfomationViewModel.class);
        viewModel.getActivedetialLiveData().observe(this, viewModel::setLastActiveLiveData);
        // The fragment asks for the latest activity as it starts; the chosen one is asked for once
        // that has come, so that it is the one that stays.
        viewModel.getLastActiveLiveData().observe(this, latest -> {
            if (!asked) {
                asked = true;
                viewModel.getActiveDetial(new ActiveDetialRequest(id));
            }
        });
    }

    @Override
    protected ViewModel initViewModel() {
        return null;
    }
}
