/*
 * Loads a notice page on creation and appends each answer's items to one list, shown through a
 * load-more wrapper. Pull-to-refresh clears the list and starts again from page 1. Scrolling to
 * the end asks for the next page while the current page is below the total. Every answer
 * overwrites page and total, so the server's numbers drive paging.
 */
package com.obleno.zxzz.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.ZuZhiNoticeAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.base.LoadMoreWrapper;
import com.obleno.zxzz.bean.response.ZuZhiTZRsp;
import com.obleno.zxzz.callback.EndlessRecyclerOnScrollListener;
import com.obleno.zxzz.viewmodel.NoticeViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the education bureau's notices, 10 a request, with pull-to-refresh and load-more.
 */
public class KeJiaoJuTongzhiActivity extends BaseActivity {
    private NoticeViewModel noticeViewModel;
    /**
     * Owned by the activity and read by the adapter; only the observer adds to it and only refresh
     * clears it.
     */
    private final List<ZuZhiTZRsp.DataBean.ListBean> mlist = new ArrayList<>();
    private int page = 1;
    /**
     * Total page count from the last answer; it is 0 until the first answer, so a scroll before
     * then only sets load state 3.
     */
    private int total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zu_zhi_tongzhi);
        ((TextView) findViewById(R.id.textView6)).setText("科教局通知");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        SwipeRefreshLayout swipRefresh = findViewById(R.id.swipRefresh);
        View empty = findViewById(R.id.empty);
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        ZuZhiNoticeAdapter adapter = new ZuZhiNoticeAdapter(this, mlist);
        LoadMoreWrapper loadMoreWrapper = new LoadMoreWrapper(adapter);
        recycler.setAdapter(loadMoreWrapper);
        swipRefresh.setOnRefreshListener(() -> {
            // Reset before clearing so the reload asks for page 1 and the cleared list receives
            // it.
            page = 1;
            mlist.clear();
            adapter.notifyDataSetChanged();
            load();
        });
        recycler.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Example: at page 2 of 3 it asks for page 3; at page 3 of 3 it sets state 3 and
                // sends nothing.
                if (page < total) {
                    page++;
                    loadMoreWrapper.setLoadState(1);
                    load();
                } else {
                    loadMoreWrapper.setLoadState(3);
                }
            }
        });
        noticeViewModel.getKjjLiveData().observe(this, rsp -> {
            page = rsp.getData().getPage();
            total = rsp.getData().getTotalPage();
            mlist.addAll(rsp.getData().getList());
            adapter.notifyDataSetChanged();
            // An empty list swaps the list out for the empty view.
            swipRefresh.setVisibility(mlist.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            empty.setVisibility(mlist.isEmpty() ? View.VISIBLE : View.INVISIBLE);
            swipRefresh.setRefreshing(false);
            // Stops the refresh spinner and sets load state 2 on every answer, the last page
            // included.
            loadMoreWrapper.setLoadState(2);
        });
        load();
    }

    private void load() {
        noticeViewModel.getKJJ(this, page, 10);
    }

    @Override
    protected ViewModel initViewModel() {
        noticeViewModel = ViewModelProviders.of(this).get(NoticeViewModel.class);
        return noticeViewModel;
    }
}
