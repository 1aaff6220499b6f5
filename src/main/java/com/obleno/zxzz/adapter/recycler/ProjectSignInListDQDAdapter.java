/*
 * Binds sign-in list entries to item_sign_in_dqd rows. Each row shows the item name, leader,
 * course start and end times and a sign-in state label, plus the course name unless the entry has
 * exactly one course hour. A tap on the row or on its sign-in button reports the whole entry to
 * the ItemClickListener set via setOnItemClickListener. The row handler finds its entry through
 * the position that onBindViewHolder stores as the view's tag, so a bind must run before that
 * click can resolve.
 */
package com.obleno.zxzz.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obleno.zxzz.R;
import com.obleno.zxzz.bean.response.ProjectSignInListRsp;

import java.util.List;

public class ProjectSignInListDQDAdapter extends RecyclerView.Adapter<ProjectSignInListDQDAdapter.ProjectSignInHolder> {
    private Context context;
    private List<ProjectSignInListRsp.DataBean.ListBean> list;

    public ProjectSignInListDQDAdapter(Context context, List<ProjectSignInListRsp.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ProjectSignInHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sign_in_dqd, parent, false);
        // Attached once per inflated view rather than on every bind; because it reads the position
        // from the tag, it follows the holder through recycling. The cast unboxes the Integer that
        // onBindViewHolder stores.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.ItemClick(list.get((int) view.getTag()));
                }
            }
        });
        return new ProjectSignInHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProjectSignInHolder holder, final int position) {

        // Only a course-hours value of exactly 1 hides the course-name row; every other value
        // shows it filled with that entry's course name.
        if (list.get(position).getTrainItemCourseHours() == 1){ //0：多学时 、 1：单学时
            holder.ll_course_name.setVisibility(View.GONE);
        }else{
            holder.ll_course_name.setVisibility(View.VISIBLE);
            holder.tv_train_item_course_name.setText(""+list.get(position).getTrainItemCourseName());
        }

        holder.tv_train_item_name.setText("" + list.get(position).getTrainItemName());
        holder.tv_train_item_leader.setText("" + list.get(position).getTrainItemLeader());
        holder.tv_train_item_start_time.setText("" + list.get(position).getTrainItemCourseStartTime());
        holder.tv_train_item_end_time.setText("" + list.get(position).getTrainItemCourseEndTime());

        // Sign-in codes 0, 1 and 2 each set one label; any other code keeps the text from the
        // holder's previous row.
        if(list.get(position).getTrainItemSignState() == 0){
            holder.tv_train_item_state.setText("待签到");
        }else if (list.get(position).getTrainItemSignState() == 1){
            holder.tv_train_item_state.setText("已签到");
        }else if (list.get(position).getTrainItemSignState() == 2){
            holder.tv_train_item_state.setText("未签到");
        }

        // Reports the same entry as a row tap, taken from the position captured at this bind; the
        // listener must be set before the button can be pressed.
        holder.btn_to_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.ItemClick(list.get(position));
            }
        });

        // Read back by the row click handler made in onCreateViewHolder to find which entry was
        // tapped.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class ProjectSignInHolder extends RecyclerView.ViewHolder {
        TextView tv_train_item_name;
        LinearLayout ll_course_name;
        TextView tv_train_item_course_name;
        TextView tv_train_item_leader;
        TextView tv_train_item_state;
        TextView tv_train_item_start_time;
        TextView tv_train_item_end_time;
        Button btn_to_sign;

        public ProjectSignInHolder(View view) {
            super(view);
            tv_train_item_name = view.findViewById(R.id.tv_train_item_name);
            tv_train_item_course_name = view.findViewById(R.id.tv_train_item_course_name);
            tv_train_item_leader = view.findViewById(R.id.tv_train_item_leader);
            tv_train_item_state = view.findViewById(R.id.tv_train_item_state);
            tv_train_item_start_time = view.findViewById(R.id.tv_train_item_start_time);
            tv_train_item_end_time = view.findViewById(R.id.tv_train_item_end_time);
            btn_to_sign = view.findViewById(R.id.btn_to_sign);
            ll_course_name = view.findViewById(R.id.ll_course_name);

        }
    }

    public interface ItemClickListener {
        void ItemClick(ProjectSignInListRsp.DataBean.ListBean listBean);
    }

    private ItemClickListener listener;

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

}
