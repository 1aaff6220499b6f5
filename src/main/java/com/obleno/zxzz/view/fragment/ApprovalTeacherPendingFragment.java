/*
 * Lists teacher leave applications through StaffRecordAdapter, which calls back with a page number
 * to fetch and with a row id to open. Each fetch goes to TeacherApprovalListViewModel with the
 * states from states(), which a subclass overrides to list other states. The observer turns each
 * leave in the response into a four-string row and hands the rows to the adapter. onResume asks
 * the adapter to refresh, so the list is fetched again whenever the fragment resumes.
 */
package com.obleno.zxzz.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.StaffRecordAdapter;
import com.obleno.zxzz.base.BaseFragment;
import com.obleno.zxzz.bean.request.TeacherApprovalListRequest;
import com.obleno.zxzz.bean.response.TeacherApprovalListRsp;
import com.obleno.zxzz.view.activity.TeacherLeaveDetialActivity;
import com.obleno.zxzz.viewmodel.TeacherApprovalListViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The pending tab of 请假审批; a row opens the leave to approve it. Loaded again each time the tab
 * returns.
 */
public class ApprovalTeacherPendingFragment extends BaseFragment {
    /**
     * Set in initViewModel and read by the page callback and the observer.
     */
    private TeacherApprovalListViewModel viewModel;
    private StaffRecordAdapter adapter;

    /** The adapter passes no arguments the tab needs. */
    public static ApprovalTeacherPendingFragment newInstance(String param1, String param2) {
        return new ApprovalTeacherPendingFragment();
    }

    /** The approval states this tab lists. */
    protected List<Integer> states() {
        // states() is called on every fetch, so an override applies to every page without other
        // changes.
        return Collections.singletonList(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView view = (RecyclerView) inflater.inflate(R.layout.fragment_staff_list, container, false);
        // The page callback builds each request from the adapter's page number and
        // StaffRecordAdapter.SIZE; the id callback opens the leave detail with approve set to
        // true.
        adapter = new StaffRecordAdapter(view, page -> viewModel.getTeacherApprovalList(
                new TeacherApprovalListRequest(page, StaffRecordAdapter.SIZE, states())),
                id -> startActivity(new Intent(getContext(), TeacherLeaveDetialActivity.class).putExtra("id", id).putExtra("approve", true)));
        viewModel.getLiveData().observe(getViewLifecycleOwner(), rsp -> {
            List<String[]> rows = new ArrayList<>();
            for (TeacherApprovalListRsp.DataBean leave : rsp.getData()) {
                // Row strings: the leave id, the title, the time span, and the state text that
                // StaffRecordAdapter.state gives for the approval state.
                rows.add(new String[]{leave.getTimeOffTeacherId(), leave.getStaffName() + "的请假申请",
                        leave.getStartTime() + " 至 " + leave.getEndTime(), StaffRecordAdapter.state(leave.getApprovalState())});
            }
            adapter.show(rows);
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is created in onCreateView, which runs before onResume for a shown view.
        adapter.refresh();
    }

    @Override
    protected ViewModel initViewModel() {
        viewModel = ViewModelProviders.of(this).get(TeacherApprovalListViewModel.class);
        return viewModel;
    }
}
