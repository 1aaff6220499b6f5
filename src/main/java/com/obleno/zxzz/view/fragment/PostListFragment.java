/*
 * Base for post feeds of 10 posts a page. onCreateView builds the list, a shared video player, and
 * the refresh and scroll listeners, then calls observe(). A subclass's observer passes each
 * response to show(), which records the page and total page count and replaces or extends the
 * list. Pulling and resuming call load(1), and scrolling calls load(page + 1) while page is below
 * totalPage. Video playback is paused in onPause and the player released in onDestroyView.
 */
package com.obleno.zxzz.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.MyPublishAdapter;
import com.obleno.zxzz.base.BaseFragment;
import com.obleno.zxzz.bean.response.MyPublishRsp;
import com.obleno.zxzz.callback.EndlessRecyclerOnScrollListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of posts, 10 a page: loaded afresh when shown or pulled, the next page when scrolled to
 * the end, videos played in their rows. Subclasses observe their view model, load a page and show
 * what came.
 */
public abstract class PostListFragment extends BaseFragment {
    RecyclerView recycler;
    private SwipeRefreshLayout swipRefresh;
    private View empty;
    /**
     * The same list object is handed to MyPublishAdapter, so clearing and refilling it here
     * changes what the adapter shows.
     */
    private final List<MyPublishRsp.DataBean.ListBean> list = new ArrayList<>();
    private MyPublishAdapter adapter;
    private GSYVideoHelper videoHelper;
    private int page = 1;
    /**
     * Taken from the last show(); 0 until then, so a scroll before the first page sets state 3.
     */
    private int totalPage;

    /**
     * Stores the publisher id under "id" and returns the fragment with its own type, so a
     * subclass's newInstance is one line.
     */
    static <T extends PostListFragment> T withId(T fragment, String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    /** Registers the observer that calls show(); the view's lifecycle owns it. */
    protected abstract void observe();

    /**
     * Requests the given page; its response must reach show() through the observer that observe()
     * registers.
     */
    protected abstract void load(int page);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fa_xian, container, false);
        recycler = view.findViewById(R.id.recycler);
        swipRefresh = view.findViewById(R.id.swipRefresh);
        empty = view.findViewById(R.id.empty);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyPublishAdapter(getContext(), list);
        // One player serves every row; the same builder goes to both the helper and the adapter.
        videoHelper = new GSYVideoHelper(getContext(), new NormalGSYVideoPlayer(getContext()));
        GSYVideoHelper.GSYVideoHelperBuilder builder = new GSYVideoHelper.GSYVideoHelperBuilder();
        videoHelper.setGsyVideoOptionBuilder(builder);
        adapter.setVideoHelper(videoHelper, builder);
        recycler.setAdapter(adapter);
        // Page 1 replaces the list when it arrives, so the old rows stay until then.
        swipRefresh.setOnRefreshListener(() -> load(1));
        recycler.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // With page 2 of totalPage 3 this requests page 3; at 3 of 3 it sets state 3
                // instead.
                if (page < totalPage) {
                    adapter.setLoadState(1);
                    load(page + 1);
                } else {
                    adapter.setLoadState(3);
                }
            }
        });
        // Called last because the observer's show() uses the views and adapter set above.
        observe();
        return view;
    }

    /** Loads page 1 each time the page shows, so it has what changed meanwhile. */
    @Override
    public void onResume() {
        super.onResume();
        load(1);
    }

    /** A page came: page 1 replaces the list, a later page adds to it. */
    void show(int page, int totalPage, List<? extends MyPublishRsp.DataBean.ListBean> rows) {
        // The response's page becomes the current page, so load-more continues from what actually
        // arrived.
        this.page = page;
        this.totalPage = totalPage;
        if (page == 1) {
            list.clear();
        }
        list.addAll(rows);
        adapter.notifyDataSetChanged();
        adapter.setLoadState(2);
        swipRefresh.setRefreshing(false);
        showEmpty();
    }

    @Override
    public void showEmpty() {
        // With no rows the refresh layout is hidden and the empty view shown; otherwise the
        // reverse.
        swipRefresh.setVisibility(list.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The helper is created with each view, so it is released with that view.
        videoHelper.releaseVideoPlayer();
    }
}
