/*
 * Shows the course sessions of one training programme as a list of rows, each with its 1-based
 * number, course name, start and end time, a sign-in label and a time-based status badge.
 * onBindViewHolder reads each row straight from the shared list by position. The sign-in label
 * comes from the bean's sign state, and the badge comes from TimeUtils.isBelong, which is given
 * the current time, the pattern "yyyy-MM-dd HH:mm" and the row's start and end times. A tap on a
 * row's ll_qd_rv layout hands that row's sign id, course name and sign state to the listener set
 * through setOnItemClickListener.
 */
package com.obleno.zxzz.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obleno.zxzz.R;
import com.obleno.zxzz.bean.response.TrainingProgramDetailRsp;
import com.obleno.zxzz.utils.TimeUtils;

import java.util.Date;
import java.util.List;

public class TrainingProgramDetailQDListAdapter extends RecyclerView.Adapter<TrainingProgramDetailQDListAdapter.TrainingProgramHolder> {

    private Context context;
    /**
     * The caller's list is kept by reference, not copied, so changes to it show once rows are
     * bound again; a null list gives zero rows.
     */
    private List<TrainingProgramDetailRsp.DataBean.TrainItemCourseListBean> list;
    private TrainingProgramDetailQDListAdapter.ItemClickListener listener;


    public TrainingProgramDetailQDListAdapter(Context context, List<TrainingProgramDetailRsp.DataBean.TrainItemCourseListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public TrainingProgramHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_training_program_qd_rv, parent, false);
        return new TrainingProgramHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TrainingProgramHolder holder, int position) {

        // The shown number is position + 1, so the first row reads 1; on the next lines,
        // concatenating with "" turns a null course field into the text "null".
        holder.tv_item_course_hours.setText(""+(position+1));//index
        holder.tv_item_course_name.setText(""+list.get(position).getTrainItemCourseName());//课程名称
        holder.tv_item_course_start_time.setText(""+list.get(position).getTrainItemCourseStartTime());//开始时间
        holder.tv_item_course_end_time.setText(""+list.get(position).getTrainItemCourseEndTime());//结束时间
        //0待签到 1已签到 2未签到
        if (list.get(position).getTrainItemSignState()==0){
            // Sign states other than 0, 1 and 2 match no branch, so a recycled row keeps the label
            // and colour of the row it showed before; states 0 and 1 end in " >", state 2 has no
            // arrow.
            holder.tv_item_sign_state.setText("待签到 >");
            holder.tv_item_sign_state.setTextColor( context.getResources().getColor(R.color.s99));
        } else if (list.get(position).getTrainItemSignState()==1){
            holder.tv_item_sign_state.setText("已签到 >");
            holder.tv_item_sign_state.setTextColor( context.getResources().getColor(R.color.oriange));
        } else if (list.get(position).getTrainItemSignState()==2){
            holder.tv_item_sign_state.setText("未签到");
            holder.tv_item_sign_state.setTextColor( context.getResources().getColor(R.color.s99));
        }

        // Only results 0 (not started), 1 (in progress, shown as started) and 2 (ended) change the
        // badge; any other result leaves the text, colour and background from the view's previous
        // binding.
        int result = TimeUtils.isBelong(new Date(), "yyyy-MM-dd HH:mm", list.get(position).getTrainItemCourseStartTime()+"", list.get(position).getTrainItemCourseEndTime());
        switch (result){
            case 0://未开始
                holder.tv_item_course_state.setText("未开始");
                holder.tv_item_course_state.setTextColor( context.getResources().getColor(R.color.s99));
                holder.tv_item_course_state.setBackground( context.getResources().getDrawable(R.drawable.bg_wks));
                break ;
            case 1://进行中
                holder.tv_item_course_state.setText("已开始");
                holder.tv_item_course_state.setTextColor( context.getResources().getColor(R.color.oriange));
                holder.tv_item_course_state.setBackground( context.getResources().getDrawable(R.drawable.bg_yks));
                break;
            case 2://已结束
                holder.tv_item_course_state.setText("已结束");
                holder.tv_item_course_state.setTextColor( context.getResources().getColor(R.color.red_db0000));
                holder.tv_item_course_state.setBackground( context.getResources().getDrawable(R.drawable.bg_yjs));
                break;
        }



        // A new listener is attached on every bind and captures this bind's position; the item
        // click listener must already be set, since it is called without a null check.
        holder.ll_qd_rv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.ItemClick(list.get(position).getTrainItemSignId(),
                            list.get(position).getTrainItemCourseName(),
                            list.get(position).getTrainItemSignState());
            }
        });


        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(TrainingProgramDetailQDListAdapter.ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped row's sign id, course name and sign state, the same 0, 1 or 2 used to
     * pick the label above.
     */
    public interface ItemClickListener {
        void ItemClick(String trainItemSignId, String trainItemCourseName, int trainItemSignState);
    }

    public static class TrainingProgramHolder extends RecyclerView.ViewHolder {

       TextView tv_item_course_hours, tv_item_course_name, tv_item_course_state, tv_item_course_start_time, tv_item_course_end_time, tv_item_sign_state  ;

       LinearLayout ll_qd_rv;

        public TrainingProgramHolder(@NonNull View itemView) {
            super(itemView);

            tv_item_course_hours = itemView.findViewById(R.id.tv_item_course_hours);
            tv_item_course_name = itemView.findViewById(R.id.tv_item_course_name);
            tv_item_course_state = itemView.findViewById(R.id.tv_item_course_state);
            tv_item_course_start_time = itemView.findViewById(R.id.tv_item_course_start_time);
            tv_item_course_end_time = itemView.findViewById(R.id.tv_item_course_end_time);
            tv_item_sign_state = itemView.findViewById(R.id.tv_item_sign_state);

            ll_qd_rv = itemView.findViewById(R.id.ll_qd_rv);

        }
    }


}
