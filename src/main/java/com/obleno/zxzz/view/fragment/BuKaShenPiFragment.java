/*
 * Lists staff supplementary-card applications for one tab, chosen by the pending flag newInstance
 * stores. StaffRecordAdapter drives paging: its page callback asks BuKaShenPiViewModel for a page
 * of StaffRecordAdapter.SIZE in this tab's states. Its id callback opens BuKaDetialActivity. The
 * observer maps each application to a four-string row and passes the rows to the adapter, and
 * onResume has the adapter refresh the list.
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
import com.obleno.zxzz.bean.response.BuKaShenPiRsp;
import com.obleno.zxzz.view.activity.BuKaDetialActivity;
import com.obleno.zxzz.viewmodel.BuKaShenPiViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One tab of 补卡审批: the pending applications, or the approved and rejected ones; a row opens
 * its detail. Loaded again each time the tab returns.
 */
public class BuKaShenPiFragment extends BaseFragment {
    private BuKaShenPiViewModel viewModel;
    private StaffRecordAdapter adapter;

    public static BuKaShenPiFragment newInstance(boolean pending) {
        BuKaShenPiFragment fragment = new BuKaShenPiFragment();
        Bundle args = new Bundle();
        args.putBoolean("pending", pending);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView view = (RecyclerView) inflater.inflate(R.layout.fragment_staff_list, container, false);
        // pending true gives state 0; false gives states 1 and 2. The list is captured by the page
        // callback, so it holds for the whole view.
        List<Integer> states = requireArguments().getBoolean("pending") ? Arrays.asList(0) : Arrays.asList(1, 2);
        // The view's lifecycle owner is passed with each fetch, so the callback must run only
        // while the view exists.
        adapter = new StaffRecordAdapter(view, page -> viewModel.getShenPiList(getViewLifecycleOwner(), page, StaffRecordAdapter.SIZE, states),
                id -> startActivity(new Intent(getContext(), BuKaDetialActivity.class).putExtra("id", id)));
        viewModel.getLiveData().observe(getViewLifecycleOwner(), rsp -> {
            List<String[]> rows = new ArrayList<>();
            for (BuKaShenPiRsp.DataBean card : rsp.getData()) {
                // Row strings: the card id, the title, the date with its time name, and the state
                // text from StaffRecordAdapter.state.
                rows.add(new String[]{card.getStaffSupplementaryCardId(), card.getStaffName() + "的补卡申请",
                        card.getSupplementaryDate() + " " + card.getTimeName(), StaffRecordAdapter.state(card.getApprovalState())});
            }
            adapter.show(rows);
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched again on every resume, so an application decided in the detail screen shows its
        // new state on return.
        adapter.refresh();
    }

    @Override
    protected ViewModel initViewModel() {
        viewModel = ViewModelProviders.of(this).get(BuKaShenPiViewModel.class);
        return viewModel;
    }
}
