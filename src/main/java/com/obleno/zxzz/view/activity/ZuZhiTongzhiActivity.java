/*
 * Shows a paged list of notices fetched through NoticeViewModel, ten per request, with
 * pull-to-refresh and load-more when scrolling reaches the end. The page and total fields are
 * shared by the refresh listener, the scroll listener and the LiveData observer: load-more
 * advances page only while it is below total, and each response overwrites both with the server's
 * values. mlist is the one list handed to the adapter, so it is changed in place and the adapter
 * notified, while LoadMoreWrapper around the adapter shows the footer's loading state. Tapping a
 * row opens MessageDetialActivity with that notice's id.
 */
package com.obleno.zxzz.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.ZuZhiNoticeAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.base.LoadMoreWrapper;
import com.obleno.zxzz.bean.response.ZuZhiTZRsp;
import com.obleno.zxzz.callback.EndlessRecyclerOnScrollListener;
import com.obleno.zxzz.viewmodel.NoticeViewModel;

import java.util.ArrayList;
import java.util.List;

public class ZuZhiTongzhiActivity extends BaseActivity {

    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipRefresh)
    SwipeRefreshLayout swipRefresh;
    @BindView(R.id.empty)
    LinearLayout Empty;
    private NoticeViewModel noticeViewModel;
    /**
     * One-based number of the page last requested or received; starts at 1.
     */
    private int page = 1;
    /**
     * Page count reported by the server; it stays 0 until the first response, so an early
     * load-more finds 1 < 0 false and only shows the no-more footer.
     */
    private int total;
    /**
     * The adapter holds this same list, so it must be cleared and refilled in place rather than
     * replaced by a new list.
     */
    private List<ZuZhiTZRsp.DataBean.ListBean> mlist = new ArrayList<>();
    private ZuZhiNoticeAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zu_zhi_tongzhi);
        // Binding has to come before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        textView6.setText("组织通知");
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ZuZhiNoticeAdapter(this, mlist);
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        // The wrapper, not the bare adapter, is the RecyclerView's adapter so that the load-more
        // footer can be drawn.
        recycler.setAdapter(loadMoreWrapper);

    }

    private void initListener() {
        swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page and list are reset before the request, and the adapter is told, so no row of
                // the old list can be touched while the first page is on its way.
                page = 1;
                mlist.clear();
                adapter.notifyDataSetChanged();
                initData();
            }
        });
        recycler.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {

                // With total 3, load-more at page 1 and page 2 requests pages 2 and 3; at page 3
                // no request is sent and the footer switches to state 3.
                if (page < total) {
                    page++;
                    // 1: loading
                    loadMoreWrapper.setLoadState(1);
                    initData();

                } else {

                    // 3: no more data
                    loadMoreWrapper.setLoadState(3);
                }
            }
        });


        noticeViewModel.getZztzliveData().observe(this, new Observer<ZuZhiTZRsp>() {
            @Override
            public void onChanged(ZuZhiTZRsp rsp) {
                // page is taken from the response, so the local counter follows what the server
                // actually returned.
                page = rsp.getData().getPage();
                total = rsp.getData().getTotalPage();
                // Later pages are appended; a first page replaces the list, so a page that a
                // recreated screen receives again is not shown twice.
                if (page == 1) {
                    mlist.clear();
                }
                mlist.addAll(rsp.getData().getList());
                adapter.notifyDataSetChanged();

                // The empty view replaces the list only when nothing has been received at all.
                if (mlist.size() > 0) {
                    swipRefresh.setVisibility(View.VISIBLE);
                    Empty.setVisibility(View.INVISIBLE);
                } else {
                    swipRefresh.setVisibility(View.INVISIBLE);
                    Empty.setVisibility(View.VISIBLE);
                }
                // Stops the pull spinner and the footer spinner, whichever of the two started the
                // request.
                swipRefresh.setRefreshing(false);
                // 2: loading complete
                loadMoreWrapper.setLoadState(2);

            }
        });

        adapter.setOnItemClickListener(new ZuZhiNoticeAdapter.ItemClickListener() {
            @Override
            public void ItemClick(int pos) {
                // pos is used directly as an index into mlist, the list the adapter shows.
                startActivity(new Intent(ZuZhiTongzhiActivity.this, MessageDetialActivity.class).putExtra("MESSAGE_ID", mlist.get(pos).getNoticeId()));
            }
        });
    }

    private void initData() {

        // Asks for page number page with page size 10; the result arrives through the observer set
        // up in initListener.
        noticeViewModel.getZZTZ(this, page, 10);
    }


    @Override
    protected ViewModel initViewModel() {
        // initListener and initData both dereference noticeViewModel, so this must run before
        // onCreate reaches them.
        noticeViewModel = ViewModelProviders.of(this).get(NoticeViewModel.class);

        return noticeViewModel;
    }
}
