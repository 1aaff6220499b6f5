/*
 * Lists one school's activities in pages of 10 through ActiveItemViewModel. load() requests the
 * page held in the field, and the one LiveData observer takes the page and total page count from
 * each response and appends its rows to mList. Pull-to-refresh empties mList and starts again from
 * page 1. The scroll listener asks for the next page only while page is below totalPage, otherwise
 * it sets the wrapper's load state to 3. The school id reaches load() through the arguments
 * newInstance stores.
 */
package com.obleno.zxzz.view.fragment;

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
import com.obleno.zxzz.adapter.recycler.ActiveListAdapter;
import com.obleno.zxzz.base.BaseFragment;
import com.obleno.zxzz.base.LoadMoreWrapper;
import com.obleno.zxzz.bean.request.ActiveListRequest;
import com.obleno.zxzz.bean.response.ActiveListResponse;
import com.obleno.zxzz.callback.EndlessRecyclerOnScrollListener;
import com.obleno.zxzz.viewmodel.ActiveItemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One school's activities, a page at a time: pull to refresh, scroll to
 * the end for the next page.
 */
public class ActiveItemFragment extends BaseFragment {
    /**
     * Argument key under which newInstance stores the school id and load() reads it back.
     */
    private static final String SCHOOL_ID = "schoolId";
    private ActiveItemViewModel mViewModel;
    /**
     * The same list object is handed to ActiveListAdapter, so clearing and refilling it here
     * changes what the adapter reads.
     */
    private final List<ActiveListResponse.ListBean> mList = new ArrayList<>();
    private int page = 1;
    /**
     * Set only from responses; it stays 0 until the first page arrives, so a scroll before then
     * sets state 3 and requests nothing.
     */
    private int totalPage;

    public static ActiveItemFragment newInstance(String schoolId) {
        ActiveItemFragment fragment = new ActiveItemFragment();
        Bundle args = new Bundle();
        args.putString(SCHOOL_ID, schoolId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.active_item_fragment, container, false);
        RecyclerView recycler = view.findViewById(R.id.RecyclerView);
        SwipeRefreshLayout refresh = view.findViewById(R.id.swipRefresh);
        View empty = view.findViewById(R.id.empty);
        LoadMoreWrapper loadMoreWrapper = new LoadMoreWrapper(new ActiveListAdapter(getContext(), mList));
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recycler.setAdapter(loadMoreWrapper);
        refresh.setOnRefreshListener(() -> {
            mList.clear();
            // Reset before load() because load() reads the page field when it builds the request.
            page = 1;
            load();
        });
        recycler.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // With page 2 of totalPage 3 this requests page 3; once page is 3 of 3 the else
                // branch sets state 3 instead.
                if (page < totalPage) {
                    loadMoreWrapper.setLoadState(1);
                    page++;
                    load();
                } else {
                    loadMoreWrapper.setLoadState(3);
                }
            }
        });
        mViewModel.getActiveLiveData().observe(getViewLifecycleOwner(), response -> {
            // The response's page, not the local increment, becomes the current page.
            page = response.getPage();
            totalPage = response.getTotalPage();
            mList.addAll(response.getList());
            empty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.INVISIBLE);
            refresh.setRefreshing(false);
            loadMoreWrapper.setLoadState(2);
        });
        // The first page is requested as the view is built; mViewModel must already be set by
        // initViewModel at this point.
        load();
        return view;
    }

    private void load() {
        // requireArguments throws IllegalStateException when the fragment has no arguments, so
        // instances are expected to come from newInstance.
        mViewModel.getActiveList(new ActiveListRequest(requireArguments().getString(SCHOOL_ID), page, 10));
    }

    @Override
    protected ViewModel initViewModel() {
        mViewModel = ViewModelProviders.of(this).get(ActiveItemViewModel.class);
        return mViewModel;
    }
}
