/*
 * Shows a non-paged list of review entries for one class and state, and opens a result screen for
 * the tapped entry. onCreateView binds the views, builds the adapter over mList, registers the
 * observer and sends the first request. Each answer replaces the whole list. While the fragment is
 * started it is registered with BusUtils, so a class id posted under ReViewActivity.REVIEW_CLASS
 * replaces classId and triggers a reload.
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
import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.ReviewParentAdapter;
import com.obleno.zxzz.base.BaseFragment;
import com.obleno.zxzz.bean.request.ReviewParentRequest;
import com.obleno.zxzz.bean.response.ReviewParentRsp;
import com.obleno.zxzz.view.activity.ReViewActivity;
import com.obleno.zxzz.view.activity.ReViewResultActivity;
import com.obleno.zxzz.viewmodel.ReviewParentViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Use the {@link ReViewItemFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ReViewItemFragment extends BaseFragment {
    /**
     * ARG_CLASS_ID is the value later replaced by onRecive.
     */
    private static final String ARG_STATE = "param1";
    /**
     * Bundle key for the class id, read in onCreate.
     */
    private static final String ARG_CLASS_ID = "param2";

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipRefresh)
    SwipeRefreshLayout swipRefresh;
    @BindView(R.id.empty)
    LinearLayout Empty;
    /**
     * Sent unchanged with every request; only classId changes after creation.
     */
    private String state;
    private String classId;
    private ReviewParentAdapter reviewParentAdapter;
    /**
     * Read by the adapter; each answer from the observer replaces its contents.
     */
    private List<ReviewParentRsp.DataBean> mList = new ArrayList<>();
    private ReviewParentViewModel viewModel;

    public ReViewItemFragment() {
        // Required empty public constructor
    }

    /**
     * Both values go through the arguments Bundle so they survive when the system re-creates the
     * fragment.
     */
    public static ReViewItemFragment newInstance(String state, String classId) {
        ReViewItemFragment fragment = new ReViewItemFragment();
        Bundle args = new Bundle();
        args.putString(ARG_STATE, state);
        args.putString(ARG_CLASS_ID, classId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            state = getArguments().getString(ARG_STATE);
            classId = getArguments().getString(ARG_CLASS_ID);
        }
    }

    @Override
    protected ViewModel initViewModel() {
        // Scoped to this fragment, so its LiveData survives configuration changes.
        viewModel = ViewModelProviders.of(this).get(ReviewParentViewModel.class);
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_re_view_item, container, false);
        ButterKnife.bind(this, view);
        initView();
        initListener();
        // The first load runs once for each view creation; onResume does not reload.
        getdata();
        return view;
    }

    private void getdata() {
        // The request takes the arguments in the reverse order of newInstance: classId first, then
        // state.
        viewModel.reviewParentList(new ReviewParentRequest(classId, state));
    }

    private void initListener() {
        // With the fragment as owner, updates arrive only while the fragment is at least started.
        viewModel.getLiveData().observe(this, new Observer<ReviewParentRsp>() {
            @Override
            public void onChanged(ReviewParentRsp rsp) {
                // Clearing before addAll makes each answer replace the list: 5 entries followed by
                // an answer of 3 shows 3 rows, not 8.
                if (mList.size() > 0) {
                    mList.clear();
                }
                mList.addAll(rsp.getData());
                reviewParentAdapter.notifyDataSetChanged();
                // When the list is empty, the whole swipe container is hidden, not just the list.
                if (mList.size() > 0) {
                    swipRefresh.setVisibility(View.VISIBLE);
                    Empty.setVisibility(View.INVISIBLE);
                } else {
                    swipRefresh.setVisibility(View.INVISIBLE);
                    Empty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initView() {
        // Pull-to-refresh is turned off; reloads come only from onCreateView and onRecive.
        swipRefresh.setEnabled(false);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        reviewParentAdapter = new ReviewParentAdapter(getContext(), mList);
        reviewParentAdapter.setOnItemClickListener(new ReviewParentAdapter.ItemClickListener() {
            @Override
            public void ItemClick(int position) {
                // The entry is looked up by position in mList, so the position has to match the
                // current list contents.
                startActivity(new Intent(getContext(), ReViewResultActivity.class).putExtra("id", mList.get(position).getSysUserStudentId()));
            }
        });
        recycler.setAdapter(reviewParentAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop; anything posted while the fragment
        // is stopped is not delivered here.
        BusUtils.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        BusUtils.unregister(this);
    }

    /**
     * Swaps in the class id posted by ReViewActivity and reloads. The observer then replaces the
     * list.
     */
    @BusUtils.Bus(tag = ReViewActivity.REVIEW_CLASS)
    public void onRecive(String classId) {
        this.classId = classId;
        getdata();
    }
}
