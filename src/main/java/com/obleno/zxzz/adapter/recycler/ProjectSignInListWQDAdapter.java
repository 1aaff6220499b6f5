/*
 * Binds sign-in list entries to item_sign_in_wqd rows. Each row shows the item name, its run
 * state, the course start and end times, and the course name unless the entry has exactly one
 * course hour. Unlike the other sign-in adapters in this package, a row tap passes only the
 * entry's train item id string to the ItemClickListener. The handler set in onCreateViewHolder
 * finds the entry from the position tag written at the end of onBindViewHolder.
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

public class ProjectSignInListWQDAdapter extends RecyclerView.Adapter<ProjectSignInListWQDAdapter.ProjectSignInHolder> {
    private Context context;
    private List<ProjectSignInListRsp.DataBean.ListBean> list;

    public ProjectSignInListWQDAdapter(Context context, List<ProjectSignInListRsp.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ProjectSignInHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sign_in_wqd, parent, false);
        // Set once per inflated view and skipped while no listener is set; it reads the position
        // tag, so the id it reports belongs to whatever entry the holder was last bound to.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.ItemClick(list.get((int) view.getTag()).getTrainItemId());
                }
            }
        });
        return new ProjectSignInHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProjectSignInHolder holder, final int position) {
        // A course-hours value of exactly 1 hides the course-name row; any other value shows and
        // fills it, replacing what a recycled holder showed.
        if (list.get(position).getTrainItemCourseHours() == 1){ //0：多学时 、 1：单学时
            holder.ll_course_name.setVisibility(View.GONE);
        }else{
            holder.ll_course_name.setVisibility(View.VISIBLE);
            holder.tv_train_item_course_name.setText(""+list.get(position).getTrainItemCourseName());
        }

        holder.tv_train_item_name.setText("" + list.get(position).getTrainItemName());

        // Item state codes: 0 becomes "未开始", 1 "进行中" and 2 "已结束". Other codes leave the
        // recycled text unchanged.
        if(list.get(position).getTrainItemState() == 0){
            holder.tv_train_item_state.setText("未开始");
        }else if (list.get(position).getTrainItemState() == 1){
            holder.tv_train_item_state.setText("进行中");
        }else if (list.get(position).getTrainItemState() == 2){
            holder.tv_train_item_state.setText("已结束");
        }

        holder.tv_train_item_start_time.setText("" + list.get(position).getTrainItemCourseStartTime());
        holder.tv_train_item_end_time.setText("" + list.get(position).getTrainItemCourseEndTime());
        // The row click handler casts this tag to int, and a view's tag is null until something
        // sets it, so this must stay in every bind.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return list == null ? 0 : list.size();
    }

    /**
     * Caches the row's child views once per inflation so each bind only sets text and visibility.
     */
    public static class ProjectSignInHolder extends RecyclerView.ViewHolder {
        TextView tv_train_item_name;
        LinearLayout ll_course_name;
        TextView tv_train_item_course_name;
        TextView tv_train_item_state;
        TextView tv_train_item_start_time;
        TextView tv_train_item_end_time;


        public ProjectSignInHolder(View view) {
            super(view);
            tv_train_item_name = view.findViewById(R.id.tv_train_item_name);
            tv_train_item_course_name = view.findViewById(R.id.tv_train_item_course_name);
            tv_train_item_state = view.findViewById(R.id.tv_train_item_state);
            tv_train_item_start_time = view.findViewById(R.id.tv_train_item_start_time);
            tv_train_item_end_time = view.findViewById(R.id.tv_train_item_end_time);
            ll_course_name = view.findViewById(R.id.ll_course_name);

        }
    }

    /**
     * Receives the train item id of the tapped row, not the entry itself.
     */
    public interface ItemClickListener {
        void ItemClick(String trainItemId);
    }

    private ItemClickListener listener;

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

}
