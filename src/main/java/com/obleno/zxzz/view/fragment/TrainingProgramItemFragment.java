/*
 * Shows a paged list of training programmes for one status tab and opens a programme's detail
 * screen on tap. newInstance stores the tab label in the arguments, onCreate copies it to type,
 * and getData maps the label to a state of 0, 1 or 2 and asks the view model for pages of 10. Each
 * successful response appends its rows to mList and records the server's page and totalPage.
 * Scrolling to the end fetches the next page while page is below totalPage, and pull-to-refresh
 * clears the list and starts again at page 1. The view model is scoped to this fragment, so every
 * tab instance keeps its own data.
 */
package com.obleno.zxzz.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.TrainingProgramListAdapter;
import com.obleno.zxzz.base.BaseFragment;
import com.obleno.zxzz.base.LoadMoreWrapper;
import com.obleno.zxzz.bean.response.TrainingProgramListRsp;
import com.obleno.zxzz.callback.EndlessRecyclerOnScrollListener;
import com.obleno.zxzz.view.activity.TrainingProgramDetailActivity;
import com.obleno.zxzz.viewmodel.TrainingProgramItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class TrainingProgramItemFragment extends BaseFragment {

    /**
     * 培训项目类型
     */
    private static String ARG_TYPE = "ARG_PARAM1";
    public String type;

    /**
     * Derived from type in getData; a label that matches none of the three keeps the previous
     * value, initially 0.
     */
    private int state;

    private TrainingProgramItemViewModel mViewModel;
    @BindView(R.id.RecyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipRefresh)
    SwipeRefreshLayout swipRefresh;

    @BindView(R.id.empty)
    LinearLayout empty;

    private List<TrainingProgramListRsp.DataBean.ListBean> mList = new ArrayList<>();

    private TrainingProgramListAdapter listAdapter;

    private LinearLayoutManager linearLayoutManager;
    private LoadMoreWrapper loadMoreWrapper;

    /**
     * page is overwritten by the server's page on each response; totalPage stays 0 until the first
     * one, so an early onLoadMore sees 1 < 0 as false and takes the end branch.
     */
    private int page = 1, totalPage;

    /**
     * type should be one of the three labels matched in getData, since getData calls type.equals
     * and needs a non-null type.
     */
    public static TrainingProgramItemFragment newInstance(String type) {
        TrainingProgramItemFragment fragment = new TrainingProgramItemFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was made through newInstance.
        if (getArguments() != null) {
            type = getArguments().getString(ARG_TYPE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.active_item_fragment, container, false);
        ButterKnife.bind(this, view);
        initView();
        initListener();
        getData();
        return view;
    }

    private void getData() {
        // For example, "进行中" sets state 1, and the first call requests page 1 with size 10 and
        // state 1.
        if (type.equals("未开始")){
            state = 0;
        }else if (type.equals("进行中")){
            state = 1;
        }else if (type.equals("已结束")){
            state = 2;
        }
        mViewModel.getTrainingProgramItemList(this,page,10,state);

    }

    private void initListener() {
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // With page 2 of 3, this sets load state 1 and requests page 3; once page equals
                // totalPage, it sets load state 3 and requests nothing.
                if (page < totalPage) {
                    loadMoreWrapper.setLoadState(1);
                    // Incremented before the request so getData asks for the next page; the
                    // response then sets page to the value the server reports.
                    page++;
                    getData();
                } else {
                    loadMoreWrapper.setLoadState(3);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Refresh is enabled only while the first laid-out child is not shifted above the
                // top edge, so a downward drag in the middle of the list scrolls instead of
                // refreshing.
                int top = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    top = recyclerView.getChildAt(0).getTop();
                }
                swipRefresh.setEnabled(top >= 0);
            }
        });
        // Bound to the view lifecycle, so it is dropped with the view and not doubled when the
        // view is recreated.
        mViewModel.getLiveData().observe(getViewLifecycleOwner(), new Observer<TrainingProgramListRsp>() {
            @Override
            public void onChanged(TrainingProgramListRsp rsp) {
                // A refusal, such as an expired login, comes without data: it is shown instead.
                if (rsp.getErrCode() != 0) {
                    ToastUtils.showShort(rsp.getErrMsg());
                    swipRefresh.setRefreshing(false);
                    // Both paths stop the refresh spinner and set load state 2, so the footer and
                    // the spinner end even when a request is refused.
                    loadMoreWrapper.setLoadState(2);
                    return;
                }
                page = rsp.getData().getPage();
                totalPage = rsp.getData().getTotalPage();
                // Rows are appended, so pages accumulate; only the refresh listener clears the
                // list.
                mList.addAll(rsp.getData().getList());
                listAdapter.notifyDataSetChanged();

                // Shows the placeholder when no rows have arrived, such as when the first page of
                // a tab is empty.
                if (mList.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    empty.setVisibility(View.INVISIBLE);
                } else {
                    recyclerView.setVisibility(View.INVISIBLE);
                    empty.setVisibility(View.VISIBLE);
                }
                swipRefresh.setRefreshing(false);
                loadMoreWrapper.setLoadState(2);
            }
        });
        listAdapter.setOnItemClickListener(new TrainingProgramListAdapter.ItemClickListener() {
            @Override
            public void ItemClick(String itemId) {
                startActivity(new Intent(getContext(), TrainingProgramDetailActivity.class).putExtra("id",itemId));
            }
        });

    }

    private void initView() {
        swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the list and resetting page before fetching makes the reloaded first
                // page replace the old rows instead of adding to them.
                mList.clear();
                listAdapter.notifyDataSetChanged();
                page = 1;
                getData();
            }
        });

        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        listAdapter = new TrainingProgramListAdapter(getContext(), mList);
        loadMoreWrapper = new LoadMoreWrapper(listAdapter);
        // The RecyclerView gets the wrapper, which is also the object whose load state the scroll
        // listener and observer set.
        recyclerView.setAdapter(loadMoreWrapper);
    }

    @Override
    protected ViewModel initViewModel() {
        // Scoped to this fragment, so each tab has its own LiveData and one tab's responses never
        // reach another tab's list.
        mViewModel = ViewModelProviders.of(this)
                .get(TrainingProgramItemViewModel.class);
        return mViewModel;
    }
}
