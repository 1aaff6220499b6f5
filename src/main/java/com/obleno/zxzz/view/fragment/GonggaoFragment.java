/*
 * Shows a paged, pull-to-refresh list of announcements for one school, which is passed in as a
 * serialized argument. Each request goes through NewsViewModel with the current page and area
 * code. The answer arrives on getGongGaoLiveData, where the response's page and total pages become
 * the fragment's paging state and its rows go into the list behind the adapter. Scrolling to the
 * end asks for the next page through LoadMoreWrapper, and a swipe restarts from page 1. Tapping a
 * row hands that row over the bus and opens its detail screen.
 */
package com.obleno.zxzz.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.GongGaoListAdapter;
import com.obleno.zxzz.base.BaseFragment;
import com.obleno.zxzz.base.LoadMoreWrapper;
import com.obleno.zxzz.bean.request.GongGaoRequest;
import com.obleno.zxzz.bean.response.GongGaoListResponse;
import com.obleno.zxzz.bean.response.GuanLianSchoolResponse;
import com.obleno.zxzz.callback.EndlessRecyclerOnScrollListener;
import com.obleno.zxzz.view.activity.GongGaoDetialActivity;
import com.obleno.zxzz.viewmodel.NewsViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 公告列表
 */
public class GonggaoFragment extends BaseFragment {

    /**
     * Arguments key for the school bean; newInstance writes it and onCreate reads it.
     */
    public static final String ARG_SCHOOL = "ARG_PARAM1";

    /**
     * School taken from the arguments; initData needs its id for every request.
     */
    private GuanLianSchoolResponse.DataBean data;
    private NewsViewModel mViewModel;
    @BindView(R.id.RecyclerView)
    RecyclerView RecyclerView;
    @BindView(R.id.swipRefresh)
    SwipeRefreshLayout swipRefresh;
    @BindView(R.id.empty)
    LinearLayout empty;
    /**
     * Accumulates every loaded page. A first page replaces it and later pages append to it.
     */
    private List<GongGaoListResponse.ListBean> mList = new ArrayList<>();
    /**
     * Adapter over mList; the RecyclerView holds it through loadMoreWrapper, which receives the
     * load states.
     */
    private GongGaoListAdapter gongGaoListAdapter;
    /**
     * Bus key for the tapped announcement.
     */
    public static final String GONG_GAO_DATA = "GONG_GAO_DATA";
    private LoadMoreWrapper loadMoreWrapper;
    //当前页
    private int page = 1;
    //总页数
    private int totalPage;

    public static GonggaoFragment newInstance(GuanLianSchoolResponse.DataBean data) {
        GonggaoFragment fragment = new GonggaoFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_SCHOOL, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            data = (GuanLianSchoolResponse.DataBean) getArguments().getSerializable(ARG_SCHOOL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are bound through ButterKnife before any of them are used below.
        View view = inflater.inflate(R.layout.gonggao_fragment, container,false);
        ButterKnife.bind(this,view);
        RecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        initView();
        initListener();
        // A recreated view loads again from the first page, which replaces the kept list.
        page = 1;
        initData();
        return view;
    }

    private void initView() {
        gongGaoListAdapter = new GongGaoListAdapter(getContext(), mList);
        loadMoreWrapper = new LoadMoreWrapper(gongGaoListAdapter);
        RecyclerView.setAdapter(loadMoreWrapper);
    }

    private void initListener() {
        swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clear the list and reset to page 1 before fetching. The first page's answer fills
                // it again.
                mList.clear();
                gongGaoListAdapter.notifyDataSetChanged();
                page = 1;
                initData();
            }
        });
        RecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Asks for another page only while the last known page is below totalPage. For
                // example, with totalPage 3 and page 2 the next request is page 3, and the scroll
                // after that sets state 3.
                if (page < totalPage) {
                    loadMoreWrapper.setLoadState(1);
                    page ++ ;
                    initData();
                } else {
                    // 没有加载更多
                    loadMoreWrapper.setLoadState(3);
                }
            }
        });

        // Bound to the view lifecycle, so a recreated view adds a fresh observer and the old one
        // stops with its view.
        mViewModel.getGongGaoLiveData().observe(getViewLifecycleOwner(), new Observer<GongGaoListResponse>() {
            @Override
            public void onChanged(GongGaoListResponse gongGaoListResponse) {
                // The response's page overwrites the local counter, so paging follows what the
                // server answered rather than what was asked.
                page = gongGaoListResponse.getPage();
                totalPage = gongGaoListResponse.getTotalPage();
                // A first page replaces the list and later pages append; for example, page 2 with
                // 10 rows brings mList from 10 to 20.
                if (page == 1) {
                    mList.clear();
                }
                mList.addAll(gongGaoListResponse.getList());
                gongGaoListAdapter.notifyDataSetChanged();
                // The empty view shows only when no rows are held after this answer.
                if (mList.size() > 0){
                    empty.setVisibility(View.INVISIBLE);
                    RecyclerView.setVisibility(View.VISIBLE);
                }else {
                    empty.setVisibility(View.VISIBLE);
                    RecyclerView.setVisibility(View.INVISIBLE);
                }
                // Stops both the swipe spinner and the loading footer once any page arrives.
                swipRefresh.setRefreshing(false);
                loadMoreWrapper.setLoadState(2);
            }
        });
        gongGaoListAdapter.setOnItemClickListener(new GongGaoListAdapter.ItemClickListener() {
            @Override
            public void ItemClick(int pos) {
                // Posts the row as sticky before starting the detail screen, so a subscriber that
                // registers there later still gets it.
                BusUtils.postSticky(GONG_GAO_DATA,mList.get(pos));
                Objects.requireNonNull(getActivity()).startActivity(new Intent(getContext(), GongGaoDetialActivity.class));
            }
        });
    }

    private void initData() {
        String ereaCode = SPUtils.getInstance().getString("ereaCode");
        // Requests the current page with 10 rows per page, an empty fourth argument and the stored
        // area code.
        mViewModel.getGongGaoList(new GongGaoRequest(data.getSchoolId(),page,10,"",ereaCode));
    }

    @Override
    protected ViewModel initViewModel() {
        // Scoped to this fragment instance.
        mViewModel = ViewModelProviders.of(this).get(NewsViewModel.class);
        return mViewModel;
    }

}
