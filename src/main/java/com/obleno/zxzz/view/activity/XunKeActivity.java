/*
 * Lists class cameras page by page, filtered by the choice returned from XunKeFilterActivity. load
 * sends the current filter extras and page to XunKeViewModel; each response sets page and total
 * from the server and appends its items to mlist, which the adapter shows. Pull to refresh and a
 * new filter both go back to page 1 and clear the list before loading. Tapping a row asks
 * LiveViewModel for that camera's stream, and its reply opens XunKeLiveActivity with the url and
 * sipId.
 */
package com.obleno.zxzz.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.XuKeAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.base.LoadMoreWrapper;
import com.obleno.zxzz.bean.response.XunKeRsp;
import com.obleno.zxzz.callback.EndlessRecyclerOnScrollListener;
import com.obleno.zxzz.viewmodel.LiveViewModel;
import com.obleno.zxzz.viewmodel.XunKeViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Class patrol: pages of the classes' cameras, narrowed by the filter screen; a row opens its live
 * stream.
 */
public class XunKeActivity extends BaseActivity {
    private static final int FILTER = 1;
    private XunKeViewModel xunKeViewModel;
    private LiveViewModel liveViewModel;
    private final List<XunKeRsp.DataBean.ListBean> mlist = new ArrayList<>();
    private XuKeAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * The page last requested, overwritten by the page number the server reports in each response.
     */
    private int page = 1;
    /**
     * Total page count from the last response. It is 0 until the first response arrives, so a
     * scroll before then loads nothing and sets the wrapper to 3.
     */
    private int total;
    /**
     * Starts as an empty intent, so load sends null for every filter field until the filter screen
     * returns a choice.
     */
    private Intent filter = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zu_zhi_tongzhi);
        ((TextView) findViewById(R.id.textView6)).setText("巡课");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        TextView filterButton = findViewById(R.id.right_text);
        filterButton.setText("筛选");
        filterButton.setVisibility(View.VISIBLE);
        filterButton.setOnClickListener(v -> startActivityForResult(new Intent(this, XunKeFilterActivity.class), FILTER));

        SwipeRefreshLayout swipRefresh = findViewById(R.id.swipRefresh);
        View empty = findViewById(R.id.empty);
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new XuKeAdapter(this, mlist);
        adapter.setOnItemclicklistener(pos -> liveViewModel.live(this, mlist.get(pos).getEquipmentId()));
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        recycler.setAdapter(loadMoreWrapper);
        swipRefresh.setOnRefreshListener(this::refresh);
        recycler.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Loads the next page only while more remain. For example, page 2 of a total of 3
                // requests page 3, while page 3 of 3 sets the wrapper to 3 instead.
                if (page < total) {
                    page++;
                    loadMoreWrapper.setLoadState(1);
                    load();
                } else {
                    loadMoreWrapper.setLoadState(3);
                }
            }
        });

        xunKeViewModel.getLiveData().observe(this, rsp -> {
            page = rsp.getData().getPage();
            total = rsp.getData().getTotalPage();
            mlist.addAll(rsp.getData().getList());
            adapter.notifyDataSetChanged();
            // The list and the empty view swap depending on whether mlist holds anything after the
            // append, so an empty first page shows only the empty view.
            swipRefresh.setVisibility(mlist.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            empty.setVisibility(mlist.isEmpty() ? View.VISIBLE : View.INVISIBLE);
            swipRefresh.setRefreshing(false);
            loadMoreWrapper.setLoadState(2);
        });
        liveViewModel.getLiveData().observe(this, rsp -> startActivity(new Intent(this, XunKeLiveActivity.class)
                .putExtra("url", rsp.getData().getUrl()).putExtra("sipId", rsp.getData().getSipId())));
        load();
    }

    private void load() {
        xunKeViewModel.getXunKeList(this, filter.getStringExtra("schoolId"), filter.getStringExtra("classId"),
                filter.getStringExtra("gradeId"), filter.getStringExtra("cameraType"), filter.getStringExtra("spaceId"), page, 10);
    }

    private void refresh() {
        // Clearing before the request keeps new pages from being appended to old ones. Notifying
        // before loading keeps the adapter in step with the emptied list until data returns.
        page = 1;
        mlist.clear();
        adapter.notifyDataSetChanged();
        load();
    }

    /** The filter screen's choice replaces the last one. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILTER && resultCode == RESULT_OK) {
            // The returned intent becomes the filter itself, so any field not picked there is
            // absent and is sent as null.
            filter = data;
            refresh();
        }
    }

    @Override
    protected List<ViewModel> initViewModelList() {
        liveViewModel = ViewModelProviders.of(this).get(LiveViewModel.class);
        return Collections.singletonList(liveViewModel);
    }

    @Override
    protected ViewModel initViewModel() {
        xunKeViewModel = ViewModelProviders.of(this).get(XunKeViewModel.class);
        return xunKeViewModel;
    }
}
