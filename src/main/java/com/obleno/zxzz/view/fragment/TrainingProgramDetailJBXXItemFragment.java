/*
 * Shows the basic details of a training item: it observes a response LiveData in an
 * activity-scoped view model and copies the item's level, location, start and end times and
 * objectives into bound text views. It also picks a status badge image from the item's state
 * codes. onCreateView inflates the layout, binds the views, then registers the observer.
 * initViewModel must already have set mViewModel by then, because initListener dereferences it.
 * Since the view model is scoped to the activity, the evaluation fragment in this package gets the
 * same instance and renders the same response.
 */
package com.obleno.zxzz.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obleno.zxzz.R;
import com.obleno.zxzz.base.BaseFragment;
import com.obleno.zxzz.bean.response.TrainingProgramDetailRsp;
import com.obleno.zxzz.viewmodel.TrainingProgramDetailItemViewModel;

public class TrainingProgramDetailJBXXItemFragment extends BaseFragment {
    /**
     * Activity-scoped view model assigned in initViewModel; it is null until that call, so every
     * use of it has to come afterwards.
     */
    private TrainingProgramDetailItemViewModel mViewModel;

    public static TrainingProgramDetailJBXXItemFragment newInstance() {
        return new TrainingProgramDetailJBXXItemFragment();
    }

    /**
     * Each bound field is filled by ButterKnife.bind in onCreateView and set back to null by the
     * binding's unbind, so these views can only be used between those two points.
     */
    @BindView(R.id.tv_train_detail_level)
    TextView tv_train_detail_level;
    @BindView(R.id.tv_train_detail_location)
    TextView tv_train_detail_location;
    @BindView(R.id.tv_train_detail_start_time)
    TextView tv_train_detail_start_time;
    @BindView(R.id.tv_train_detail_end_time)
    TextView tv_train_detail_end_time;
    @BindView(R.id.tv_train_detail_objectives)
    TextView tv_train_detail_objectives;
    @BindView(R.id.image_view)
    ImageView image_view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would give the view a parent twice.
        View root = inflater.inflate(R.layout.item_training_program_jbxx, container, false);
        // Binding has to happen before initListener, because the observer it registers writes into
        // these fields.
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
        // The observer is tied to this fragment's lifecycle, so it is removed when the fragment is
        // destroyed. LiveData also hands it the current value as soon as the fragment is active,
        // if the view model already holds one.
        mViewModel.getLiveData().observe(this, new Observer<TrainingProgramDetailRsp>() {
            @Override
            public void onChanged(TrainingProgramDetailRsp trainingProgramDetailRsp) {
                // Only a response with errCode 0 and non-null data touches the views; any other
                // response leaves the previous display in place.
                if (trainingProgramDetailRsp.getErrCode() == 0){
                    if (trainingProgramDetailRsp.getData() != null){
                        // Badge choice works like this. Date state 0 with item state 2 shows
                        // not_involved when the attend state is 0, and hides the badge for any
                        // other attend state. Date state 1 always shows history_import. Any other
                        // combination leaves the badge as it was.
                        if (trainingProgramDetailRsp.getData().getTrainItemDateState() == 0){
                            if (trainingProgramDetailRsp.getData().getTrainItemState() == 2){
                                if (trainingProgramDetailRsp.getData().getTrainItemAttendState() == 0){
                                    image_view.setBackground(getResources().getDrawable(R.mipmap.not_involved));
                                    image_view.setVisibility(View.VISIBLE);
                                }else {
                                    image_view.setVisibility(View.GONE);
                                }
                            }
                        }else if (trainingProgramDetailRsp.getData().getTrainItemDateState() == 1){
                            image_view.setBackground(getResources().getDrawable(R.mipmap.history_import));
                            image_view.setVisibility(View.VISIBLE);
                        }
                        // Level codes 0 to 4 each map to a fixed label; any other code keeps
                        // whatever label the view already showed.
                        if (trainingProgramDetailRsp.getData().getTrainItemLevel() == 0){
                            tv_train_detail_level.setText("国培");
                        }else if (trainingProgramDetailRsp.getData().getTrainItemLevel() == 1){
                            tv_train_detail_level.setText("省培");
                        }else if (trainingProgramDetailRsp.getData().getTrainItemLevel() == 2){
                            tv_train_detail_level.setText("市培");
                        }else if (trainingProgramDetailRsp.getData().getTrainItemLevel() == 3){
                            tv_train_detail_level.setText("县培");
                        }else if (trainingProgramDetailRsp.getData().getTrainItemLevel() == 4){
                            tv_train_detail_level.setText("校培");
                        }
                        // Appending an empty string turns each value into text of any type, and a
                        // null value is shown as the word null instead of throwing.
                        tv_train_detail_location.setText(trainingProgramDetailRsp.getData().getTrainItemLocation() + "");
                        tv_train_detail_start_time.setText(trainingProgramDetailRsp.getData().getTrainItemStartTime() + "");
                        tv_train_detail_end_time.setText(trainingProgramDetailRsp.getData().getTrainItemEndTime() + "");
                        tv_train_detail_objectives.setText(trainingProgramDetailRsp.getData().getTrainItemObjectives() + "");
                    }
                }
            }
        });
    }

    @Override
    protected ViewModel initViewModel() {
        // ViewModelProviders.of(requireActivity()) scopes the instance to the host activity, so
        // fragments of that activity share one object and one LiveData. requireActivity throws if
        // the fragment is not attached.
        mViewModel = ViewModelProviders.of(requireActivity()).get(TrainingProgramDetailItemViewModel.class);
        return mViewModel;
    }
}
