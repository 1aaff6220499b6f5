/*
 * Binds sign-in records to item_sign_in_yqd rows. Each row shows the item name, a coloured
 * run-state tag, the sign-in state, sign-in location and time, and the course name unless the
 * entry has exactly one course hour. A row tap sends the record's sign-in id to the
 * ItemClickListener set through setOnItemClickListener. That handler is attached once in
 * onCreateViewHolder and finds the record through the position tag stored at the end of
 * onBindViewHolder.
 */
package com.obleno.zxzz.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obleno.zxzz.R;
import com.obleno.zxzz.bean.response.ProjectSignInListRsp;

import java.util.List;

public class ProjectSignInListYQDAdapter extends RecyclerView.Adapter<ProjectSignInListYQDAdapter.ProjectSignInHolder> {
    private Context context;
    private List<ProjectSignInListRsp.DataBean.ListBean> list;

    public ProjectSignInListYQDAdapter(Context context, List<ProjectSignInListRsp.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ProjectSignInHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sign_in_yqd, parent, false);
        // Does nothing while no listener is set; otherwise it unboxes the Integer tag written
        // during bind to look up the record.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.ItemClick(list.get((int) view.getTag()).getTrainItemSignId());
                }
            }
        });
        return new ProjectSignInHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProjectSignInHolder holder, final int position) {

        if (list.get(position).getTrainItemCourseHours() == 1){ //0：多学时 、 1：单学时
            holder.ll_course_name.setVisibility(View.GONE);
        }else{
            holder.ll_course_name.setVisibility(View.VISIBLE);
            holder.tv_train_item_course_name.setText(""+list.get(position).getTrainItemCourseName());
        }

        holder.tv_train_item_name.setText("" + list.get(position).getTrainItemName());

        // Run state sets the tv_status label, text colour and tinted background together, e.g.
        // code 1 gives "进行中" in green_1ad238 on green_1a_1ad238. Codes outside 0 to 2 leave all
        // three as the holder's previous row had them.
        if(list.get(position).getTrainItemState() == 0){
            holder.tv_status.setText("未开始");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.blue_0060f0));
            holder.tv_status.setBackgroundColor(context.getResources().getColor(R.color.blue_1a_0060f0));
        }else if (list.get(position).getTrainItemState() == 1){
            holder.tv_status.setText("进行中");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.green_1ad238));
            holder.tv_status.setBackgroundColor(context.getResources().getColor(R.color.green_1a_1ad238));
        }else if (list.get(position).getTrainItemState() == 2){
            holder.tv_status.setText("已结束");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.red_f00000));
            holder.tv_status.setBackgroundColor(context.getResources().getColor(R.color.red_1a_f00000));
        }

        // Sign-in codes 0, 1 and 2 map to three labels in tv_train_item_state, kept apart from the
        // run-state tag above; other codes keep the recycled text.
        if(list.get(position).getTrainItemSignState() == 0){
            holder.tv_train_item_state.setText("待签到");
        }else if (list.get(position).getTrainItemSignState() == 1){
            holder.tv_train_item_state.setText("已签到");
        }else if (list.get(position).getTrainItemSignState() == 2){
            holder.tv_train_item_state.setText("未签到");
        }

        // Prefixing "" makes each value text whatever its getter returns; a null shows as the word
        // null.
        holder.tv_train_item_location.setText(""+list.get(position).getTrainItemSignLocation());
        holder.tv_train_item_time.setText(""+list.get(position).getTrainItemSignTime());

        // Needed by the row click handler, which casts this tag back to an int position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Holds references found once per inflated row, so binding does no view lookups.
     */
    public static class ProjectSignInHolder extends RecyclerView.ViewHolder {
        TextView tv_train_item_name;
        TextView tv_status;
        TextView tv_train_item_course_name;
        LinearLayout ll_course_name;
        TextView tv_train_item_state;
        TextView tv_train_item_location;
        TextView tv_train_item_time;


        public ProjectSignInHolder(View view) {
            super(view);
            tv_train_item_name = view.findViewById(R.id.tv_train_item_name);
            tv_status = view.findViewById(R.id.tv_status);
            tv_train_item_course_name = view.findViewById(R.id.tv_train_item_course_name);
            tv_train_item_state = view.findViewById(R.id.tv_train_item_state);
            tv_train_item_location = view.findViewById(R.id.tv_train_item_location);
            tv_train_item_time = view.findViewById(R.id.tv_train_item_time);
            ll_course_name = view.findViewById(R.id.ll_course_name);

        }
    }

    /**
     * Receives the sign-in id of the tapped record rather than the record itself.
     */
    public interface ItemClickListener {
        void ItemClick(String trainItemSignId);
    }

    private ItemClickListener listener;

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

}
