/*
 * Lists one tab of payment orders in pages of SIZE. The title "已缴费" selects pay statuses 1 and 4,
 * and any other title selects 0 and 2. The observer works from the page field: on page 1 it
 * replaces the list, on later pages it appends. It sets more when a page came back full. Scrolling
 * asks for page+1 while more holds, and pulling or resuming starts again at page 1. A row opens
 * PaymentDetailActivity with its studentPayLogId.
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

import com.blankj.utilcode.util.ToastUtils;
import com.obleno.uj_edcation.databinding.LayoutPaymentBinding;
import com.obleno.zxzz.adapter.recycler.PaymentListAdapter;
import com.obleno.zxzz.base.BaseFragment;
import com.obleno.zxzz.base.LoadMoreWrapper;
import com.obleno.zxzz.bean.response.PaymentListRsp;
import com.obleno.zxzz.callback.EndlessRecyclerOnScrollListener;
import com.obleno.zxzz.view.activity.PaymentDetailActivity;
import com.obleno.zxzz.viewmodel.PaymentItemViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One tab of 缴费管理: the orders unpaid (pay status 0 and 2) or paid (1 and 4), a page at a time;
 * a row opens its detail. Loaded again each time the tab returns, or when pulled.
 */
public class PaymentItemFragment extends BaseFragment {
    /**
     * Page size; a response with exactly SIZE rows is taken to mean another page may follow.
     */
    private static final int SIZE = 10;
    private final List<PaymentListRsp.DataBean.ListBean> list = new ArrayList<>();
    private PaymentItemViewModel viewModel;
    /**
     * Set in onCreateView before any load, because load() sends it with every request.
     */
    private List<Integer> payStatus;
    /**
     * The last page requested; the observer compares it with 1 to decide whether to clear the
     * list.
     */
    private int page = 1;
    /**
     * false until a full page arrives, so a scroll before then requests nothing.
     */
    private boolean more;

    public static PaymentItemFragment newInstance(String title) {
        PaymentItemFragment fragment = new PaymentItemFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutPaymentBinding binding = LayoutPaymentBinding.inflate(inflater, container, false);
        // Any title other than "已缴费", null included, lists the unpaid statuses 0 and 2.
        payStatus = "已缴费".equals(requireArguments().getString("title")) ? Arrays.asList(1, 4) : Arrays.asList(0, 2);
        PaymentListAdapter adapter = new PaymentListAdapter(getContext(), list);
        adapter.setOnItemClickListener(id -> startActivity(new Intent(getContext(), PaymentDetailActivity.class)
                .putExtra("studentPayLogId", id)));
        LoadMoreWrapper wrapper = new LoadMoreWrapper(adapter);
        binding.RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.RecyclerView.setAdapter(wrapper);
        binding.RecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (more) {
                    wrapper.setLoadState(1);
                    // The pre-increment updates the field before the request, so from page 1 this
                    // requests page 2, and the observer sees page 2 and appends.
                    load(++page);
                }
            }
        });
        // Sets the field to 1 and requests page 1 in one expression; the old rows stay until the
        // response arrives and clears them.
        binding.swipRefresh.setOnRefreshListener(() -> load(page = 1));
        viewModel.getLiveData().observe(getViewLifecycleOwner(), rsp -> {
            // Stopped before the error check so a failed response also ends the pull spinner.
            binding.swipRefresh.setRefreshing(false);
            if (rsp.getErrCode() != 0) {
                ToastUtils.showShort(rsp.getErrMsg());
                return;
            }
            if (page == 1) {
                list.clear();
            }
            List<PaymentListRsp.DataBean.ListBean> rows = rsp.getData().getList();
            list.addAll(rows);
            // With SIZE 10, a page of 10 rows sets more and state 2, and a page of 7 sets state 3.
            // A last page of exactly 10 costs one more request, which returns 0 rows.
            more = rows.size() == SIZE;
            wrapper.setLoadState(more ? 2 : 3);
            adapter.notifyDataSetChanged();
            binding.empty.getRoot().setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting page makes the arriving response replace the list rather than append to it.
        load(page = 1);
    }

    private void load(int page) {
        // Uses the view's lifecycle owner, so load() must run only between onCreateView and
        // onDestroyView.
        viewModel.getPaymentList(getViewLifecycleOwner(), page, SIZE, payStatus);
    }

    @Override
    protected ViewModel initViewModel() {
        viewModel = ViewModelProviders.of(this).get(PaymentItemViewModel.class);
        return viewModel;
    }
}
