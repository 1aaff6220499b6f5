/*
 * Shows student leave counts as four lines of a single text view. onResume sends the request, and
 * an observer tied to the view's lifecycle rewrites the text whenever the view model publishes a
 * reply.
 */
package com.obleno.zxzz.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.obleno.zxzz.R;
import com.obleno.zxzz.base.BaseFragment;
import com.obleno.zxzz.bean.request.StudentStatisticsRequest;
import com.obleno.zxzz.bean.response.StatisticsRsp;
import com.obleno.zxzz.viewmodel.StudentStatisticsViewModel;

/**
 * The approver's student leaves counted by state, asked again each time the tab shows.
 */
public class StatisticsFragment extends BaseFragment {
    /**
     * Assigned in initViewModel. onCreateView and onResume both read it, so initViewModel has to
     * run before either of them.
     */
    private StudentStatisticsViewModel viewModel;

    /** The adapter's two params are empty. */
    public static StatisticsFragment newInstance(String param1, String param2) {
        return new StatisticsFragment();
    }

    @Override
    protected ViewModel initViewModel() {
        viewModel = ViewModelProviders.of(this).get(StudentStatisticsViewModel.class);
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a TextView, or this cast throws ClassCastException.
        TextView view = (TextView) inflater.inflate(R.layout.fragment_text, container, false);
        viewModel.getLiveData().observe(getViewLifecycleOwner(), rsp -> {
            StatisticsRsp.DataBean data = rsp.getData();
            // A reply with totals 5, 2, 2 and 1 shows four lines: 请假总数：5, 待审批：2, 已同意：2 and 已驳回：1.
            view.setText("请假总数：" + data.getTotalNumber() + "\n待审批：" + data.getPendingNumber()
                    + "\n已同意：" + data.getApprovedNumber() + "\n已驳回：" + data.getRejectedNumber());
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.getStudentStatistics(new StudentStatisticsRequest());
    }
}
