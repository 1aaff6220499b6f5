/*
 * Base for the two tabs of 我的评价; a subclass supplies states() for the request and open() for a
 * tapped row. reload() empties the list, sets page 1 and calls getData(), which asks the view
 * model for a page of 10 in states(). The observer ignores responses with a non-zero errCode or
 * null data. Otherwise it takes the page and total page count from the response and appends the
 * rows. Scrolling requests the next page while page is below totalPage.
 */
package com.obleno.zxzz.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.ProjectCommentListAdapter;
import com.obleno.zxzz.base.BaseFragment;
import com.obleno.zxzz.base.LoadMoreWrapper;
import com.obleno.zxzz.bean.response.ProjectCommentListRsp;
import com.obleno.zxzz.callback.EndlessRecyclerOnScrollListener;
import com.obleno.zxzz.viewmodel.ProjectCommentItemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of 我的评价: pages of 10 rows, reloaded from page 1 on every resume and on pull-to-refresh,
 * appended on load-more. The tab's title ("待评价" or "已评价") picks how the rows are drawn.
 */
abstract class ProjectCommentListFragment extends BaseFragment {
    /**
     * Key withType stores the tab title under and onCreateView reads it from.
     */
    private static final String ARG_TYPE = "ARG_PARAM1";

    private ProjectCommentItemViewModel mViewModel;
    private SwipeRefreshLayout swipRefresh;
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * The same list object is handed to ProjectCommentListAdapter, so reload's clear and the
     * observer's appends are what the adapter draws.
     */
    private List<ProjectCommentListRsp.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * totalPage stays 0 until a good response arrives, so a scroll before then requests nothing.
     */
    private int page = 1, totalPage;

    /**
     * Stores the tab title in the arguments and returns the fragment with its own type for the
     * subclass's newInstance.
     */
    static <F extends ProjectCommentListFragment> F withType(F fragment, String type) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The comment states to list; null lists the training items still to comment on.
     */
    abstract List<Integer> states();

    /**
     * Called with the bean of the tapped row.
     */
    abstract void open(ProjectCommentListRsp.DataBean.ListBean bean);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.active_item_fragment, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.RecyclerView);
        LinearLayout empty = view.findViewById(R.id.empty);
        swipRefresh = view.findViewById(R.id.swipRefresh);
        swipRefresh.setOnRefreshListener(this::reload);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The title read from the arguments set by withType is handed to the adapter, which
        // decides how rows are drawn.
        ProjectCommentListAdapter adapter = new ProjectCommentListAdapter(getContext(), mList, getArguments().getString(ARG_TYPE));
        adapter.setOnItemClickListener(this::open);
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        recyclerView.setAdapter(loadMoreWrapper);
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (page < totalPage) {
                    loadMoreWrapper.setLoadState(1);
                    // Incremented before getData() because getData() reads the page field.
                    page++;
                    getData();
                } else {
                    loadMoreWrapper.setLoadState(3);
                }
            }
        });
        mViewModel.getLiveData().observe(getViewLifecycleOwner(), rsp -> {
            // A failed response leaves the list, counters and load state as they were.
            if (rsp.getErrCode() == 0 && rsp.getData() != null) {
                page = rsp.getData().getPage();
                totalPage = rsp.getData().getTotalPage();
                // Clearing happens in reload() before the request, so this only appends.
                mList.addAll(rsp.getData().getList());
                loadMoreWrapper.notifyDataSetChanged();
                recyclerView.setVisibility(mList.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                empty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.INVISIBLE);
                swipRefresh.setRefreshing(false);
                loadMoreWrapper.setLoadState(2);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page 1 on every resume, so a comment made in the form shows here on return.
        reload();
    }

    private void reload() {
        // The list is emptied before the request is sent, not when the response arrives.
        mList.clear();
        page = 1;
        getData();
    }

    private void getData() {
        // states() is null for the to-comment tab and a list of comment states for the other.
        mViewModel.getProjectCommentItemList(this, page, 10, states());
    }

    @Override
    protected ViewModel initViewModel() {
        // Each tab has its own, so neither receives the other's pages.
        mViewModel = ViewModelProviders.of(this).get(ProjectCommentItemViewModel.class);
        return mViewModel;
    }
}
