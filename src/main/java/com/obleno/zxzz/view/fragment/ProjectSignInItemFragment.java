/*
 * Shows one paged list of project sign-in records, chosen by the type string passed to
 * newInstance. initView builds the adapter for that type over the shared mList and wraps it in a
 * LoadMoreWrapper; initListener then adds scroll paging, the LiveData observer and item clicks.
 * Every fetch goes through getData, and its answer comes back through the observer, which appends
 * rows and stores page and totalPage. onResume and pull-to-refresh both clear the list and start
 * again at page 1. mViewModel is set in initViewModel and must exist before initListener or
 * getData runs.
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

import com.blankj.utilcode.util.ToastUtils;
import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.ProjectSignInListDQDAdapter;
import com.obleno.zxzz.adapter.recycler.ProjectSignInListWQDAdapter;
import com.obleno.zxzz.adapter.recycler.ProjectSignInListYQDAdapter;
import com.obleno.zxzz.base.BaseFragment;
import com.obleno.zxzz.base.LoadMoreWrapper;
import com.obleno.zxzz.bean.response.ProjectSignInListRsp;
import com.obleno.zxzz.callback.EndlessRecyclerOnScrollListener;
import com.obleno.zxzz.view.activity.ProjectGoToSignInActivity;
import com.obleno.zxzz.view.activity.ProjectSignInDetailActivity;
import com.obleno.zxzz.view.activity.TrainingProgramDetailActivity;
import com.obleno.zxzz.viewmodel.ProjectSignInItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class ProjectSignInItemFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the type string and onCreate reads it back.
     */
    private static String ARG_TYPE = "ARG_PARAM1";
    public String type;

    /**
     * The type goes through the arguments Bundle so it is restored when the system re-creates the
     * fragment.
     */
    public static ProjectSignInItemFragment newInstance(String type) {
        ProjectSignInItemFragment fragment = new ProjectSignInItemFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type stays null.
        if (getArguments() != null) {
            type = getArguments().getString(ARG_TYPE);
        }
    }


    /**
     * Filled by ButterKnife.bind in onCreateView; these views are null before that call.
     */
    @BindView(R.id.RecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipRefresh)
    SwipeRefreshLayout swipRefresh;
    @BindView(R.id.empty)
    LinearLayout empty;
    /**
     * The RecyclerView's adapter, wrapping the type's own adapter. Its load state is set to 1
     * before the next page is requested, to 2 after each answer, and to 3 when no page is left.
     */
    private LoadMoreWrapper loadMoreWrapper;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Only the adapter that matches type is created; the other two stay null.
     */
    private ProjectSignInListDQDAdapter dqdListAdapter;
    private ProjectSignInListYQDAdapter yqdListAdapter;
    private ProjectSignInListWQDAdapter wqdListAdapter;

    /**
     * Shared with the adapter, which reads it. The observer appends to it, and refresh and
     * onResume clear it.
     */
    private List<ProjectSignInListRsp.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * Page number of the last request, starting at 1; the observer overwrites it with the page the
     * answer reports.
     */
    private int page = 1;
    /**
     * Page count from the last answer. It is 0 until the first answer, so an onLoadMore before
     * then sets load state 3.
     */
    private int totalPage;
    private ProjectSignInItemViewModel mViewModel;
    private int state;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.active_item_fragment, container, false);
        ButterKnife.bind(this, view);
        // initView has to run first, because it creates the adapters that initListener attaches
        // click listeners to.
        initView();
        initListener();

        return view;
    }

    /**
     * Maps type to a state code and asks for page `page` with 10 rows. For example, the second
     * type string at page 2 sends state 1 and page 2.
     */
    private void getData() {
        if (type.equals("待签到")) {
            state = 0;
        } else if (type.equals("已签到")) {
            state = 1;
        } else if (type.equals("未签到")) {
            state = 2;
        }
        // The result comes back through the LiveData observer registered in initListener, not as a
        // return value.
        mViewModel.getProjectSignInItemList(this, page, 10, state);
    }

    /**
     * This also runs when the fragment is first shown, so it makes the first request. The list is
     * emptied and the wrapper notified before reloading, so old rows are not mixed with new ones.
     */
    @Override
    public void onResume() {
        super.onResume();
        mList.clear();
        loadMoreWrapper.notifyDataSetChanged();
        page = 1;
        getData();
    }

    private void initListener() {
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // For example, at page 2 of 3 it loads page 3; at page 3 of 3 it only sets load
                // state 3 and sends no request.
                if (page < totalPage) {
                    loadMoreWrapper.setLoadState(1);
                    page = page + 1;
                    getData();
                } else {
                    loadMoreWrapper.setLoadState(3);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The top offset of the first attached child. With no children it stays 0, which
                // keeps refresh enabled.
                int top = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    top = recyclerView.getChildAt(0).getTop();
                }
                // Refresh works only while the first row's top is at or below the list's top edge,
                // so dragging down mid-list scrolls the list instead of refreshing.
                swipRefresh.setEnabled(top >= 0);
            }
        });
        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed and
        // added again in the next onCreateView.
        mViewModel.getLiveData().observe(getViewLifecycleOwner(), new Observer<ProjectSignInListRsp>() {
            @Override
            public void onChanged(ProjectSignInListRsp rsp) {
                if (rsp.getErrCode() == 0) {
                    if (rsp.getData() != null) {
                        // The page is taken from the answer, so the next onLoadMore follows on
                        // from the page the server actually returned.
                        page = rsp.getData().getPage();
                        totalPage = rsp.getData().getTotalPage();

                        // Appends and does not replace; refresh and onResume clear the list before
                        // they send their request.
                        mList.addAll(rsp.getData().getList());
                        // Only the adapter for the current type exists, so only that adapter is
                        // notified.
                        if (type.equals("待签到")) {
                            dqdListAdapter.notifyDataSetChanged();
                        } else if (type.equals("已签到")) {
                            yqdListAdapter.notifyDataSetChanged();
                        } else if (type.equals("未签到")) {
                            wqdListAdapter.notifyDataSetChanged();
                        }
                        // The empty view depends on the whole list built up so far, not on the
                        // page that just arrived.
                        if (mList.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            empty.setVisibility(View.INVISIBLE);
                        } else {
                            recyclerView.setVisibility(View.INVISIBLE);
                            empty.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // A refusal, such as an expired login, is shown.
                    ToastUtils.showShort(rsp.getErrMsg());
                }
                // The spinner stops and the wrapper is set to state 2 after every answer, also one
                // without data.
                swipRefresh.setRefreshing(false);
                loadMoreWrapper.setLoadState(2);
            }
        });
        // Each type opens a different activity. The first passes the sign id and two names from
        // the bean; the other two pass only the id the adapter reports.
        if (type.equals("待签到")) {
            dqdListAdapter.setOnItemClickListener(new ProjectSignInListDQDAdapter.ItemClickListener() {
                @Override
                public void ItemClick(ProjectSignInListRsp.DataBean.ListBean bean) {
                    startActivity(new Intent(getContext(), ProjectGoToSignInActivity.class).putExtra("id", bean.getTrainItemSignId()).putExtra("trainItemName", bean.getTrainItemName()).putExtra("trainItemCourseName", bean.getTrainItemCourseName()));
                }
            });
        } else if (type.equals("已签到")) {
            yqdListAdapter.setOnItemClickListener(new ProjectSignInListYQDAdapter.ItemClickListener() {
                @Override
                public void ItemClick(String id) {
                    startActivity(new Intent(getContext(), ProjectSignInDetailActivity.class).putExtra("id", id));
                }
            });
        } else if (type.equals("未签到")) {
            wqdListAdapter.setOnItemClickListener(new ProjectSignInListWQDAdapter.ItemClickListener() {
                @Override
                public void ItemClick(String id) {
                    startActivity(new Intent(getContext(), TrainingProgramDetailActivity.class).putExtra("id", id));
                }
            });
        }
    }

    private void initView() {
        swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same reset as onResume: clear, notify, go back to page 1, reload.
                mList.clear();
                loadMoreWrapper.notifyDataSetChanged();
                page = 1;
                getData();
            }
        });
        linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter and the wrapper are both built over mList, so rows added to mList show
        // through the wrapper.
        if (type.equals("待签到")) {
            dqdListAdapter = new ProjectSignInListDQDAdapter(getContext(), mList);
            loadMoreWrapper = new LoadMoreWrapper(dqdListAdapter);
        } else if (type.equals("已签到")) {
            yqdListAdapter = new ProjectSignInListYQDAdapter(getContext(), mList);
            loadMoreWrapper = new LoadMoreWrapper(yqdListAdapter);
        } else if (type.equals("未签到")) {
            wqdListAdapter = new ProjectSignInListWQDAdapter(getContext(), mList);
            loadMoreWrapper = new LoadMoreWrapper(wqdListAdapter);
        }
        recyclerView.setAdapter(loadMoreWrapper);

    }

    @Override
    protected ViewModel initViewModel() {
        // Scoped to this fragment, so the view model and its LiveData survive configuration
        // changes.
        mViewModel = ViewModelProviders.of(this).get(ProjectSignInItemViewModel.class);
        return mViewModel;
    }
}
