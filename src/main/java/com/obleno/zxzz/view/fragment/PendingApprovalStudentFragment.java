/*
 * Lists student leaves in the states from states() in pages of SIZE: state 0 here, and a subclass
 * overrides states() for other states. load(page) records the page and sends the request. The
 * observer clears the list when that page is 1, appends the rows, and sets more when the page came
 * back full. Resuming and pulling reload from page 1, and scrolling loads page+1 while more holds.
 * A row shows the student, the state text and the dates, and opens ApprovalDetialActivity.
 */
package com.obleno.zxzz.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.TextRowAdapter;
import com.obleno.zxzz.base.BaseFragment;
import com.obleno.zxzz.base.LoadMoreWrapper;
import com.obleno.zxzz.bean.request.ApprovalLeaveListRequest;
import com.obleno.zxzz.bean.response.StudentLeaveListRsp;
import com.obleno.zxzz.callback.EndlessRecyclerOnScrollListener;
import com.obleno.zxzz.view.activity.ApprovalDetialActivity;
import com.obleno.zxzz.viewmodel.ApprovalStudentListViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The student leaves waiting for approval, in pages of 20, asked again from the first page each
 * time the tab shows; a leave opens its detail.
 */
public class PendingApprovalStudentFragment extends BaseFragment {
    /**
     * Indexed by the leave state, so the rows expect states 0 to 2; any other value throws
     * ArrayIndexOutOfBoundsException when its row is drawn.
     */
    static final String[] STATES = {"待审批", "已同意", "已驳回"};
    private static final int SIZE = 20;
    private ApprovalStudentListViewModel viewModel;
    /**
     * The same list object is handed to TextRowAdapter and read by the click callback, so refills
     * are seen by both.
     */
    private final List<StudentLeaveListRsp.DataBean> leaves = new ArrayList<>();
    /**
     * The last page requested, set by load() before the request so the observer knows whether to
     * clear.
     */
    private int page = 1;
    /**
     * false until a full page arrives, so a scroll before then sets state 3.
     */
    private boolean more;

    /** The adapter's two params are empty; the tab is told by the class. */
    public static PendingApprovalStudentFragment newInstance(String param1, String param2) {
        return new PendingApprovalStudentFragment();
    }

    /** The leave states this tab lists. */
    List<Integer> states() {
        // Read on each load; ApprovaedStudentFragment returns 1 and 2 to list decided leaves.
        return Collections.singletonList(0);
    }

    @Override
    protected ViewModel initViewModel() {
        viewModel = ViewModelProviders.of(this).get(ApprovalStudentListViewModel.class);
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_re_view_item, container, false);
        RecyclerView recycler = view.findViewById(R.id.recycler);
        SwipeRefreshLayout refresh = view.findViewById(R.id.swipRefresh);
        View empty = view.findViewById(R.id.empty);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        LoadMoreWrapper wrapper = new LoadMoreWrapper(new TextRowAdapter<>(leaves,
                leave -> leave.getStudentName() + "　" + STATES[leave.getState()] + "\n"
                        + leave.getLeaveStartTime() + " 至 " + leave.getLeaveEndTime(),
                position -> startActivity(new Intent(getContext(), ApprovalDetialActivity.class)
                        .putExtra("studentLeaveId", leaves.get(position).getStudentLeaveId())
                        .putExtra("state", leaves.get(position).getState()))));
        recycler.setAdapter(wrapper);
        recycler.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (more) {
                    wrapper.setLoadState(1);
                    // From page 2 this requests page 3; load() moves the field to 3 before the
                    // request.
                    load(page + 1);
                } else {
                    wrapper.setLoadState(3);
                }
            }
        });
        refresh.setOnRefreshListener(() -> load(1));
        viewModel.getLiveData().observe(getViewLifecycleOwner(), rsp -> {
            // Uses the page last requested, since the response's own page is not read.
            if (page == 1) {
                leaves.clear();
            }
            leaves.addAll(rsp.getData());
            // A page of 20 rows keeps more set; 19 or fewer sets state 3.
            more = rsp.getData().size() == SIZE;
            wrapper.setLoadState(more ? 2 : 3);
            refresh.setRefreshing(false);
            empty.setVisibility(leaves.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page 1 on every resume, so a leave decided in the detail screen leaves this tab on
        // return.
        load(1);
    }

    private void load(int page) {
        // Assigned before the request, because the observer reads this field when the response
        // arrives.
        this.page = page;
        viewModel.getApprovalStudentList(new ApprovalLeaveListRequest(states(), page, SIZE));
    }
}
