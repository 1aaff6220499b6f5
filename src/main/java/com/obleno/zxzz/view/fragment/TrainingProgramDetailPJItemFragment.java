/*
 * Shows the evaluation status of a training item and turns a tap into either writing an evaluation
 * or viewing one. It observes the same activity-scoped response LiveData as the basic-details
 * fragment. On each successful response it chooses between the status block and the empty
 * placeholder, and sets the comment and review texts. The observer stores the item id, the comment
 * id and a commentState code in fields that the click listener reads later, so a tap does nothing
 * until a response has set commentState. initViewModel must run before onCreateView, because
 * initListener uses mViewModel.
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

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obleno.zxzz.R;
import com.obleno.zxzz.base.BaseFragment;
import com.obleno.zxzz.bean.response.TrainingProgramDetailRsp;
import com.obleno.zxzz.utils.TextUtils;
import com.obleno.zxzz.view.activity.ProjectCommentDetailActivity;
import com.obleno.zxzz.view.activity.ProjectGoToCommentActivity;
import com.obleno.zxzz.viewmodel.TrainingProgramDetailItemViewModel;

public class TrainingProgramDetailPJItemFragment extends BaseFragment {
    private TrainingProgramDetailItemViewModel mViewModel;

    public static TrainingProgramDetailPJItemFragment newInstance() {
        return new TrainingProgramDetailPJItemFragment();
    }
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.ll_item_state)
    LinearLayout ll_item_state;
    @BindView(R.id.rl_item_comment_state)
    RelativeLayout rl_item_comment_state;
    @BindView(R.id.rl_item_review_state)
    RelativeLayout rl_item_review_state;
    @BindView(R.id.tv_item_comment_state)
    TextView tv_item_comment_state;
    @BindView(R.id.tv_item_review_state)
    TextView tv_item_review_state;

    /**
     * Item id taken from the latest response with date state 0; it is sent to whichever screen a
     * tap opens.
     */
    private String id;
    /**
     * Starts at -1 until a response decides: 0 means not yet evaluated and 1 means evaluated. The
     * click listener ignores any other value.
     */
    private int commentState = -1;
    /**
     * Id of a submitted comment, or null when there is none; it is passed only to the
     * evaluation-writing screen.
     */
    private String trainItemCommentId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.item_training_program_pj, container, false);
        // Views have to be bound before initListener, which sets a click listener on
        // rl_item_comment_state and would otherwise dereference a null field.
        ButterKnife.bind(this, root);
        initView();
        initListener();
        getData();
        return root;
    }

    private void getData() {

    }

    private void initView() {

    }

    private void initListener() {
        // Tied to this fragment's lifecycle; if the activity's view model already holds a
        // response, it is delivered as soon as the fragment becomes active.
        mViewModel.getLiveData().observe(this, new Observer<TrainingProgramDetailRsp>() {
            @Override
            public void onChanged(TrainingProgramDetailRsp trainingProgramDetailRsp) {
                // A response with a non-zero errCode or null data changes nothing, including the
                // stored ids and commentState.
                if (trainingProgramDetailRsp.getErrCode() == 0){
                    if (trainingProgramDetailRsp.getData() != null){
                        if (trainingProgramDetailRsp.getData().getTrainItemDateState() == 0){
                            id = trainingProgramDetailRsp.getData().getTrainItemId();
                            // Any item state other than 2 shows the empty placeholder instead of
                            // the status block.
                            if (trainingProgramDetailRsp.getData().getTrainItemState() == 2){
                                if (trainingProgramDetailRsp.getData().getTrainItemAttendState() == 0){//未参与
                                    ll_item_state.setVisibility(View.GONE);
                                    empty.setVisibility(View.VISIBLE);
                                }else if (trainingProgramDetailRsp.getData().getTrainItemAttendState() == 1){//已参与
                                    ll_item_state.setVisibility(View.VISIBLE);
                                    empty.setVisibility(View.GONE);
                                    // Only the first course's sign state is checked, so the course
                                    // list must hold at least one entry here. When that state is
                                    // not 1, the status block is shown but its rows, texts and
                                    // commentState keep their earlier values.
                                    if (trainingProgramDetailRsp.getData().getTrainItemCourseList().get(0).getTrainItemSignState() == 1){
                                        if (trainingProgramDetailRsp.getData().getTrainItemComment() != null){//已提交评论
                                            // The comment id is stored even when the comment is
                                            // not yet evaluated, so the writing screen can receive
                                            // it.
                                            trainItemCommentId = trainingProgramDetailRsp.getData().getTrainItemComment().getTrainItemCommentId();
                                            if (trainingProgramDetailRsp.getData().getTrainItemComment().getTrainItemCommentState() == null){//未评价
                                                rl_item_comment_state.setVisibility(View.VISIBLE);
                                                rl_item_review_state.setVisibility(View.GONE);
                                                tv_item_comment_state.setText("未评价 >");
                                                commentState = 0;
                                            }else {//已评价
                                                rl_item_comment_state.setVisibility(View.VISIBLE);
                                                rl_item_review_state.setVisibility(View.VISIBLE);
                                                tv_item_comment_state.setText("已评价 >");
                                                commentState = 1;
                                                // Orange is applied first so that review state 2
                                                // below can override it with red. The state is
                                                // turned into text with +"", passed through
                                                // TextUtils.subZeroAndDot, and compared with 0, 1
                                                // and 2; any other result leaves the review text
                                                // unchanged.
                                                tv_item_comment_state.setTextColor(getResources().getColor(R.color.oriange));
                                                //0:待审核;1:通过;2:不通过
                                                if (TextUtils.subZeroAndDot(trainingProgramDetailRsp.getData().getTrainItemComment().getTrainItemCommentState()+"").equals("0")){//待审核
                                                    tv_item_review_state.setText("待审核");
                                                }else if (TextUtils.subZeroAndDot(trainingProgramDetailRsp.getData().getTrainItemComment().getTrainItemCommentState()+"").equals("1")){//已通过
                                                    tv_item_review_state.setText("已通过");
                                                }else if (TextUtils.subZeroAndDot(trainingProgramDetailRsp.getData().getTrainItemComment().getTrainItemCommentState()+"").equals("2")){//不通过
                                                    tv_item_review_state.setText("审核不通过");
                                                    tv_item_comment_state.setTextColor(getResources().getColor(R.color.red_db0000));
                                                }
                                            }
                                        }else {//未提交评论
                                            // Cleared so that a comment id from an earlier
                                            // response is not sent along with a new evaluation.
                                            trainItemCommentId = null;
                                            rl_item_comment_state.setVisibility(View.VISIBLE);
                                            rl_item_review_state.setVisibility(View.GONE);
                                            tv_item_comment_state.setText("未评价 >");
                                            commentState = 0;
                                        }
                                    }
                                }
                            }else {
                                ll_item_state.setVisibility(View.GONE);
                                empty.setVisibility(View.VISIBLE);
                            }
                        }else if (trainingProgramDetailRsp.getData().getTrainItemDateState() == 1){
                            // Date state 1 always gets the placeholder. id is not updated in this
                            // branch, so it keeps any value from an earlier response.
                            ll_item_state.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        // The listener reads the fields at tap time, so it acts on the most recent response the
        // observer has processed.
        rl_item_comment_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: attend state 1, first-course sign state 1 and a comment whose state is
                // null set commentState to 0, so a tap opens ProjectGoToCommentActivity with
                // trainItemId and that comment's id. A non-null state sets it to 1, and the tap
                // opens ProjectCommentDetailActivity with only the item id, under the key id. At
                // -1 nothing opens.
                switch (commentState) {
                    case 0:
                        startActivity(new Intent(getContext(), ProjectGoToCommentActivity.class).putExtra("trainItemId", id).putExtra("trainItemCommentId", trainItemCommentId));
                        break;
                    case 1:
                        startActivity(new Intent(getContext(), ProjectCommentDetailActivity.class).putExtra("id", id));
                        break;
                }
            }
        });
    }

    @Override
    protected ViewModel initViewModel() {
        // Same activity-scoped instance the basic-details fragment receives, so both fragments
        // render one response.
        mViewModel = ViewModelProviders.of(requireActivity()).get(TrainingProgramDetailItemViewModel.class);
        return mViewModel;
    }
}
