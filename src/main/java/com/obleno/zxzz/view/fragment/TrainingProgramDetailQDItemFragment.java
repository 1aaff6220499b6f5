/*
 * Shows the sign-in section of a training programme's detail screen, using a response that some
 * other component loads into a TrainingProgramDetailItemViewModel shared through the host
 * activity. This fragment issues no request itself; it only observes that LiveData. onCreateView
 * binds the views, builds the course adapter inside a LoadMoreWrapper, and then registers the
 * observer and the two click listeners, so initView has to run before initListener. Each usable
 * response picks one of three layouts: the empty placeholder, a single sign-in status bar for a
 * one-course item, or a list with one row per course. Taps on the bar or on a row open either the
 * sign-in screen or the sign-in detail screen, depending on the sign state.
 */
package com.obleno.zxzz.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.TrainingProgramDetailQDListAdapter;
import com.obleno.zxzz.base.BaseFragment;
import com.obleno.zxzz.base.LoadMoreWrapper;
import com.obleno.zxzz.bean.response.TrainingProgramDetailRsp;
import com.obleno.zxzz.view.activity.ProjectGoToSignInActivity;
import com.obleno.zxzz.view.activity.ProjectSignInDetailActivity;
import com.obleno.zxzz.viewmodel.TrainingProgramDetailItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class TrainingProgramDetailQDItemFragment extends BaseFragment {
    /**
     * Assigned only in initViewModel, from the activity's ViewModelProvider, so the activity and
     * its other fragments that ask for this class get the same instance; initListener dereferences
     * it, so initViewModel must have run before onCreateView.
     */
    private TrainingProgramDetailItemViewModel mViewModel;
    @BindView(R.id.rv_training_program_qd)
    RecyclerView recyclerView;

    @BindView(R.id.rl_training_program_qd)
    RelativeLayout rl_training_program_qd;

    @BindView(R.id.tv_training_program_qd)
    TextView tv_training_program_qd;

    @BindView(R.id.empty)
    LinearLayout empty;

    /**
     * Course rows shown by the list branch; it is never reassigned, only cleared and refilled by
     * the observer.
     */
    private List<TrainingProgramDetailRsp.DataBean.TrainItemCourseListBean> mList = new ArrayList<>();

    private TrainingProgramDetailQDListAdapter listAdapter;

    private LinearLayoutManager linearLayoutManager;
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * Sign id of the only course, set in the single-course branch and sent as the "id" extra by
     * the status bar click.
     */
    private String id;
    /**
     * Taken from the latest response that reached the non-placeholder branch; both click listeners
     * pass it to the sign-in screen.
     */
    private String trainItemName;
    private String trainItemCourseName;
    /**
     * Mirrors the single course's sign state (0, 1 or 2); the bar click acts only on 0 and 1, so
     * state 2 makes the bar inert.
     */
    private int signState;
    public String type;


    /**
     * Takes no arguments, because everything this fragment shows comes from the activity-scoped
     * view model.
     */
    public static TrainingProgramDetailQDItemFragment newInstance() {
        return new TrainingProgramDetailQDItemFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_training_program_qd, container, false);
        ButterKnife.bind(this, view);
        initView();
        initListener();
        getData();
        return view;
    }

    private void getData() {

    }

    private void initListener() {
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and a
        // later onCreateView registers a fresh one without stacking duplicates.
        mViewModel.getLiveData().observe(getViewLifecycleOwner(), new Observer<TrainingProgramDetailRsp>() {
            @Override
            public void onChanged(TrainingProgramDetailRsp rsp) {
                // A response with a nonzero error code or null data changes nothing, leaving
                // whatever layout the previous response set.
                if (rsp.getErrCode() ==0 && rsp.getData()!=null){
                    // Date state 0 goes on to the detailed checks, 1 shows only the placeholder,
                    // and any other value leaves the views untouched.
                    if (rsp.getData().getTrainItemDateState()==0) {
                        // Attend state 0 together with item state 2 hides both the bar and the
                        // list and shows the placeholder.
                        if (rsp.getData().getTrainItemAttendState()==0 && rsp.getData().getTrainItemState()==2){
                            rl_training_program_qd.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        }else {
                            trainItemName = rsp.getData().getTrainItemName();
                            //如果是有课并且只有一节课
                            if (rsp.getData().getTrainItemCourseHours() == 1 && rsp.getData().getTrainItemCourseList().size() == 1) {
                                trainItemCourseName = "";
                                // Only the first (and only) course's sign id is kept, for the bar
                                // click.
                                id = rsp.getData().getTrainItemCourseList().get(0).getTrainItemSignId();
                                rl_training_program_qd.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                //待签到
                                if (rsp.getData().getTrainItemCourseList().get(0).getTrainItemSignState() == 0) {
                                    signState = 0;
                                    tv_training_program_qd.setText("待签到 >");
                                    tv_training_program_qd.setTextColor(getResources().getColor(R.color.s99));
                                    //已经签到
                                } else if (rsp.getData().getTrainItemCourseList().get(0).getTrainItemSignState() == 1) {
                                    signState = 1;
                                    tv_training_program_qd.setText("已签到 >");
                                    tv_training_program_qd.setTextColor(getResources().getColor(R.color.oriange));
                                    //未签到
                                } else if (rsp.getData().getTrainItemCourseList().get(0).getTrainItemSignState() == 2) {
                                    signState = 2;
                                    tv_training_program_qd.setText("未签到");
                                    tv_training_program_qd.setTextColor(getResources().getColor(R.color.s99));
                                }
                            } else {
                                // Both the bar and the list are hidden first, then the list or the
                                // placeholder is shown by size; for example, three courses show
                                // the list and set the placeholder to INVISIBLE.
                                rl_training_program_qd.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                                // Clearing before addAll makes each emission replace the rows
                                // instead of appending to the rows of the previous one.
                                mList.clear();
                                mList.addAll(rsp.getData().getTrainItemCourseList());
                                listAdapter.notifyDataSetChanged();

                                if (mList.size() > 0) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    empty.setVisibility(View.INVISIBLE);
                                } else {
                                    recyclerView.setVisibility(View.INVISIBLE);
                                    empty.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }else if (rsp.getData().getTrainItemDateState()==1) {
                        rl_training_program_qd.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Row clicks use the id and course name handed over by the adapter: state 0 opens the
        // sign-in screen with the item and course names, state 1 opens the detail screen, and
        // other states do nothing.
        listAdapter.setOnItemClickListener(new TrainingProgramDetailQDListAdapter.ItemClickListener() {
            @Override
            public void ItemClick(String itemId, String trainItemCourseName, int state) {
                switch (state) {
                    case 0:
                        startActivity(new Intent(getContext(), ProjectGoToSignInActivity.class).putExtra("id", itemId).putExtra("trainItemName",trainItemName).putExtra("trainItemCourseName",trainItemCourseName));
                        break;
                    case 1:
                        startActivity(new Intent(getContext(), ProjectSignInDetailActivity.class).putExtra("id", itemId));
                        break;
                }
            }
        });

        // Same choice as a row click, but using the id and signState stored by the single-course
        // branch; no course name extra is sent.
        rl_training_program_qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (signState) {
                    case 0:
                        startActivity(new Intent(getContext(), ProjectGoToSignInActivity.class).putExtra("id", id).putExtra("trainItemName",trainItemName));
                        break;
                    case 1:
                        startActivity(new Intent(getContext(), ProjectSignInDetailActivity.class).putExtra("id", id));
                        break;
                }
            }
        });
    }

    /**
     * Creates listAdapter, which initListener registers a click listener on, so this must run
     * first.
     */
    private void initView() {
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        listAdapter = new TrainingProgramDetailQDListAdapter(getContext(), mList);
        loadMoreWrapper = new LoadMoreWrapper(listAdapter);
        // The RecyclerView is given the wrapper, not listAdapter directly.
        recyclerView.setAdapter(loadMoreWrapper);
    }

    @Override
    protected ViewModel initViewModel() {
        // Scoped to the activity rather than to this fragment, which is what lets data loaded
        // elsewhere in the activity reach this observer.
        mViewModel = ViewModelProviders.of(requireActivity())
                .get(TrainingProgramDetailItemViewModel.class);
        return mViewModel;
    }
}
