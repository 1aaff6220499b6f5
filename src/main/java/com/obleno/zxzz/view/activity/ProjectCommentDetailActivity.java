/*
 * Shows one training item and the user's comment on it, loaded by the "id" extra. getdata asks
 * TrainingProgramDetailItemViewModel for the detail on create and again on each resume. The
 * observer registered in setListener fills the text fields, turns the satisfaction and
 * review-state codes into labels, and refills the picture grid. The re-comment button is shown
 * only for review state 2. It opens ProjectGoToCommentActivity with the item id and the comment id
 * kept from the last answer.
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
import androidx.recyclerview.widget.GridLayoutManager;

import com.obleno.uj_edcation.databinding.ActivityProjectCommentDetailBinding;
import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.LeavaRecordAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.response.TrainingProgramDetailRsp;
import com.obleno.zxzz.utils.GridSpacingItemDecoration;
import com.obleno.zxzz.utils.TextUtils;
import com.obleno.zxzz.viewmodel.TrainingProgramDetailItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class ProjectCommentDetailActivity extends BaseActivity implements View.OnClickListener{

    private ActivityProjectCommentDetailBinding binding;
    private ImageView back;
    private TextView title;
    private TrainingProgramDetailItemViewModel viewModel;
    /**
     * Training item id from the launching intent; sent with every fetch and passed on as
     * trainItemId to the editor.
     */
    private String id;
    /**
     * Comment id from the last successful answer, or null when that answer had no comment.
     */
    private String trainItemCommentId;
    private LeavaRecordAdapter leavaRecordAdapter;
    /**
     * Picture URLs for the grid; the observer refills this same list and notifies the adapter
     * rather than handing it a new list.
     */
    private List<String> urlList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProjectCommentDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        getdata();
        setListener();
    }

    private void initView(){
        id = getIntent().getStringExtra("id");
        back=findViewById(R.id.imageView2);
        title=findViewById(R.id.textView6);
        title.setText("我的评价");
        // The decoration's span count of 3 matches the 3 columns of the grid layout manager below.
        binding.picGridView.addItemDecoration(new GridSpacingItemDecoration(3, 30,true));
        binding.picGridView.setLayoutManager(new GridLayoutManager(this, 3));
        leavaRecordAdapter = new LeavaRecordAdapter(this,urlList);
        binding.picGridView.setAdapter(leavaRecordAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate also calls getdata, so the first display issues two fetches; later resumes,
        // such as returning from the editor, fetch the detail again.
        getdata();
    }

    private void getdata(){
        // Depends on viewModel, which initViewModel assigns.
        viewModel.getTrainingProgramDetailItemList(this,id);
    }

    private void setListener(){
        back.setOnClickListener(this);
        viewModel.getLiveData().observe(this, new Observer<TrainingProgramDetailRsp>() {
            @Override
            public void onChanged(TrainingProgramDetailRsp rsp) {
                // Only an error code of 0 with non-null data updates the screen; any other answer
                // leaves the previous values in place.
                if (rsp.getErrCode()==0){
                    if (rsp.getData()!=null){
                        // String concatenation writes a null field as the text "null" instead of
                        // throwing.
                        binding.tvCommentDetailName.setText(""+rsp.getData().getTrainItemName());
                        binding.tvCommentDetailLeader.setText(""+rsp.getData().getTrainItemLeader());
                        binding.tvCommentDetailObjectives.setText(""+rsp.getData().getTrainItemObjectives());
                        if (rsp.getData().getTrainItemComment()!=null){
                            trainItemCommentId = rsp.getData().getTrainItemComment().getTrainItemCommentId();
                            // Codes 0 to 3 are the values ProjectGoToCommentActivity stores for
                            // its four radio buttons; any other value leaves the label unchanged.
                            if (rsp.getData().getTrainItemComment().getTrainItemUserSatisfaction()==0){
                                binding.tvCommentDetailSatisfaction.setText("非常满意");
                            }else if (rsp.getData().getTrainItemComment().getTrainItemUserSatisfaction()==1){
                                binding.tvCommentDetailSatisfaction.setText("满意");
                            }else if (rsp.getData().getTrainItemComment().getTrainItemUserSatisfaction()==2){
                                binding.tvCommentDetailSatisfaction.setText("比较满意");
                            }else if (rsp.getData().getTrainItemComment().getTrainItemUserSatisfaction()==3){
                                binding.tvCommentDetailSatisfaction.setText("不满意");
                            }
                            // Only state 2 shows the re-comment button; 0 and 1 hide it, and any
                            // other value leaves both the label and the button as they were.
                            if (TextUtils.subZeroAndDot(rsp.getData().getTrainItemComment().getTrainItemCommentState().toString()).equals("0")){
                                binding.tvCommentDetailState.setText("待审核");
                                binding.btnAgainComment.setVisibility(View.GONE);
                            }else if (TextUtils.subZeroAndDot(rsp.getData().getTrainItemComment().getTrainItemCommentState().toString()).equals("1")){
                                binding.tvCommentDetailState.setText("已通过");
                                binding.btnAgainComment.setVisibility(View.GONE);
                            }else if (TextUtils.subZeroAndDot(rsp.getData().getTrainItemComment().getTrainItemCommentState().toString()).equals("2")){
                                binding.tvCommentDetailState.setText("审核不通过");
                                binding.btnAgainComment.setVisibility(View.VISIBLE);
                            }
                            binding.tvCommentDetailTime.setText(""+rsp.getData().getTrainItemComment().getTrainItemCommentTime());
                            binding.tvCommentDetailReason.setText(""+rsp.getData().getTrainItemComment().getTrainItemCommentReason());
                        }else {
                            // Reset so an answer without a comment does not pass a stale id from
                            // an earlier answer to the editor.
                            trainItemCommentId = null;
                        }
                        //图片
                        // Cleared on every answer, so one without pictures empties the grid.
                        urlList.clear();
                        if (rsp.getData().getTrainItemCommentFiles() != null && rsp.getData().getTrainItemCommentFiles().size() != 0) {
                            for (TrainingProgramDetailRsp.DataBean.TrainItemCommentFilesBean item : rsp.getData().getTrainItemCommentFiles()) {
                                // Null file entries are skipped, so the grid can hold fewer cells
                                // than the file list has entries.
                                if (item.getTrainItemCommentFile() != null) {
                                    urlList.add(item.getTrainItemCommentFile()+"");
                                }
                            }
                        }
                        leavaRecordAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        binding.btnAgainComment.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.imageView2:
                finish();
                break;
            case R.id.btn_again_comment:
                // trainItemCommentId may be null here, and the editor then receives a null extra.
                startActivity(new Intent(getContext(),ProjectGoToCommentActivity.class)
                        .putExtra("trainItemId",id)
                        .putExtra("trainItemCommentId",trainItemCommentId)
                );
                break;
                default:break;
        }

    }

    @Override
    protected ViewModel initViewModel() {
        viewModel= ViewModelProviders.of(this).get(TrainingProgramDetailItemViewModel.class);
        return viewModel;
    }
}
