/*
 * Shows one training project, whose id comes from the launching intent, with three tabs: basic
 * info, sign-in and comments. getdata rebuilds the pager and tabs and asks the view model for the
 * project detail. The LiveData observer registered in setListener then fills the header fields and
 * decides whether the right-hand text shows an action: sign in, comment or comment again. Tapping
 * that text opens the matching activity, chosen by the label it currently shows. getdata and
 * setListener use mViewModel, which is assigned only in initViewModel, so that must run first.
 */
package com.obleno.zxzz.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.obleno.uj_edcation.databinding.ActivityTrainingProgramDetailBinding;
import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.pager.TrainingProgramDetailPagerAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.response.TrainingProgramDetailRsp;
import com.obleno.zxzz.utils.TabLayoutMediator;
import com.obleno.zxzz.utils.TextUtils;
import com.obleno.zxzz.viewmodel.TrainingProgramDetailItemViewModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class TrainingProgramDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView back;
    private TextView title;
    private TextView right;

    private List<String> list = new ArrayList<>();
    private TrainingProgramDetailPagerAdapter pagerAdapter;
    /**
     * This field keeps the current mediator so that the next getdata call can detach it.
     */
    private TabLayoutMediator tabLayoutMediator;
    /**
     * This field holds the project id from the intent, which is used in the detail request and in
     * the extras for the follow-up screens; it is null when the extra is missing.
     */
    private String id;
    /**
     * This field stores the name from the latest response, which is passed on when opening the
     * sign-in screen.
     */
    private String trainItemName;

    private ActivityTrainingProgramDetailBinding binding;
    private TrainingProgramDetailItemViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTrainingProgramDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView must read id and fill the tab titles before getdata uses them. The observer is
        // added after the first request, but LiveData still delivers the latest value once the
        // activity is started.
        initView();
        getdata();
        setListener();
    }

    private void initView(){
        id = getIntent().getStringExtra("id");
        back = findViewById(R.id.imageView2);
        title = findViewById(R.id.textView6);
        title.setText("培训项目");

        list.add("基本信息");
        list.add("签到");
        list.add("评价");

        right = findViewById(R.id.right_text);
        // Stays hidden until a response qualifies for an action.
        right.setVisibility(View.GONE);
        right.setOnClickListener(this);

    }

    private void getdata(){

        // Each call creates a new adapter, so the pages are rebuilt from scratch on every resume.
        pagerAdapter = new TrainingProgramDetailPagerAdapter(TrainingProgramDetailActivity.this);
        pagerAdapter.setTitles(list);
        binding.viewPager2.setAdapter(pagerAdapter);
        // The previous mediator lets go of the tabs and pager before a new one takes them.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        tabLayoutMediator = new TabLayoutMediator(binding.tabLayout2, binding.viewPager2, new TabLayoutMediator.OnConfigureTabCallback(){

            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(list.get(position));
            }
        });
        tabLayoutMediator.attach();
        // The request does not return the result here; the result arrives through the LiveData
        // observed in setListener.
        mViewModel.getTrainingProgramDetailItemList(this, id);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // getdata runs on every resume as well as in onCreate. Each time it rebuilds the adapter
        // and tab mediator (detaching the old one) and requests the detail again.
        getdata();
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    private void setListener(){
        back.setOnClickListener(this);

        mViewModel.getLiveData().observe(this, new Observer<TrainingProgramDetailRsp>() {
            @Override
            public void onChanged(TrainingProgramDetailRsp trainingProgramDetailRsp) {
                // Only a response with error code 0 and non-null data updates the screen; anything
                // else leaves the previous content and button state as they were.
                if (trainingProgramDetailRsp.getErrCode()==0){
                    if (trainingProgramDetailRsp.getData()!=null){
                        // Hidden again first, so a detail that no longer qualifies for an action
                        // (after a sign-in or a comment) shows none.
                        right.setVisibility(View.GONE);
                        trainItemName = trainingProgramDetailRsp.getData().getTrainItemName();
                        // The empty-string prefix turns each field, numbers included, into text
                        // for the TextView.
                        binding.tvTrainDetailName.setText(""+ trainItemName);
                        binding.tvTrainDetailLeader.setText(""+trainingProgramDetailRsp.getData().getTrainItemLeader());
                        binding.tvTrainDetailTrainer.setText(""+trainingProgramDetailRsp.getData().getTrainItemTrainer());
                        binding.tvTrainDetailCourseHours.setText(""+trainingProgramDetailRsp.getData().getTrainItemCourseHours());

                        // An action is offered only when the date state is 0. State 0, 1 and 2 map
                        // to the labels not started, in progress and ended.
                        if (trainingProgramDetailRsp.getData().getTrainItemDateState()==0){
                            if (trainingProgramDetailRsp.getData().getTrainItemState()==0){
                                binding.tvTrainDetailState.setText("未开始");
                            }else if (trainingProgramDetailRsp.getData().getTrainItemState()==1){
                                binding.tvTrainDetailState.setText("进行中");
                            }else if (trainingProgramDetailRsp.getData().getTrainItemState()==2){
                                binding.tvTrainDetailState.setText("已结束");
                                // A comment action needs an ended project (state 2), attend state
                                // 1 and a sign state of 1 on the first course. In that case, a
                                // missing comment or a missing comment state gives "去评价", and a
                                // comment state whose subZeroAndDot text equals "2" gives "重新评价".
                                if (trainingProgramDetailRsp.getData().getTrainItemAttendState()==1){
                                    // Only the first course is checked, so the course list must
                                    // have at least one entry on this path.
                                    if (trainingProgramDetailRsp.getData().getTrainItemCourseList().get(0).getTrainItemSignState()==1){
                                        if (trainingProgramDetailRsp.getData().getTrainItemComment()==null){
                                            right.setVisibility(View.VISIBLE);
                                            right.setText("去评价");
                                        }else if (trainingProgramDetailRsp.getData().getTrainItemComment().getTrainItemCommentState()==null){
                                            right.setVisibility(View.VISIBLE);
                                            right.setText("去评价");
                                        }else if (TextUtils.subZeroAndDot(trainingProgramDetailRsp.getData().getTrainItemComment().getTrainItemCommentState()+"").equals("2")){
                                            right.setVisibility(View.VISIBLE);
                                            right.setText("重新评价");
                                        }
                                    }

                                }
                            }
                            // Example: state 1, course hours 1, exactly one course with sign state
                            // 0 shows "去签到". If there are two courses or the hours are not 1, no
                            // sign-in action appears.
                            if (trainingProgramDetailRsp.getData().getTrainItemState()!=2){
                                if (trainingProgramDetailRsp.getData().getTrainItemCourseHours()==1){
                                    if (trainingProgramDetailRsp.getData().getTrainItemCourseList().size()==1){
                                        if (trainingProgramDetailRsp.getData().getTrainItemCourseList().get(0).getTrainItemSignState()==0){
                                            right.setVisibility(View.VISIBLE);
                                            right.setText("去签到");
                                        }
                                    }
                                }
                            }
                        }



                    }
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageView2) {
            finish();
        }else if (v.getId() == R.id.right_text){
            // The action is chosen by comparing the label text, so these strings must match the
            // ones set in the observer exactly.
            if (right.getText().toString().equals("去签到")){
                startActivity(new Intent(getContext(), ProjectGoToSignInActivity.class).putExtra("id", id).putExtra("trainItemName", trainItemName));
            }else if (right.getText().toString().equals("去评价")){
                // The comment screen receives the id under the key "trainItemId", while the other
                // two screens receive it under "id".
                startActivity(new Intent(getContext(), ProjectGoToCommentActivity.class).putExtra("trainItemId", id));
            }else if (right.getText().toString().equals("重新评价")){
                startActivity(new Intent(getContext(), ProjectCommentDetailActivity.class).putExtra("id", id));
            }
        }
    }

    @Override
    protected ViewModel initViewModel() {
        // ViewModelProviders returns the instance scoped to this activity, so the same view model,
        // with its LiveData, survives configuration changes.
        if (mViewModel == null) {
            mViewModel = ViewModelProviders.of(this).get(TrainingProgramDetailItemViewModel.class);
        }
        return mViewModel;
    }
}
