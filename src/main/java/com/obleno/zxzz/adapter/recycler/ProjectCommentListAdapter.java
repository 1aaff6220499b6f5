/*
 * Lists training items for commenting, and the type string given at construction picks one of two
 * layouts for every row. "待评价" shows the item's run state and a comment button. "已评价" shows the
 * user's satisfaction, the review state of their comment and the comment time. onCreateViewHolder
 * inflates item_project_comment and TrainingProgramHolder caches its child views, then
 * onBindViewHolder sets visibility and text per row. A click on a row, its comment button or its
 * re-comment button goes to the one ItemClickListener set through setOnItemClickListener, which
 * receives the bound list entry.
 */
package com.obleno.zxzz.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obleno.zxzz.R;
import com.obleno.zxzz.bean.response.ProjectCommentListRsp;

import java.util.List;

public class ProjectCommentListAdapter extends RecyclerView.Adapter<ProjectCommentListAdapter.TrainingProgramHolder> {
    private Context context;
    /**
     * Rows come from this list in order; the field holds the caller's list itself, so the caller's
     * later changes appear once the RecyclerView rebinds.
     */
    private List<ProjectCommentListRsp.DataBean.ListBean> list;
    /**
     * Compared with equals on every bind, so it must not be null; a value matching neither label
     * leaves every section's visibility as the layout or an earlier binding left it.
     */
    private String type;

    public ProjectCommentListAdapter(Context context, List<ProjectCommentListRsp.DataBean.ListBean> list, String type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public TrainingProgramHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_project_comment, parent, false);
        return new TrainingProgramHolder(view);
    }

    @Override
    public void onBindViewHolder(TrainingProgramHolder holder, final int position) {

        holder.tv_train_item_name.setText("" + list.get(position).getTrainItemName());

        // Each visibility in this branch is set explicitly because holders are recycled; a holder
        // last bound in the 已评价 layout would otherwise keep its satisfaction and review views.
        if (type.equals("待评价")){
            holder.ll_train_item_state.setVisibility(View.VISIBLE);
            holder.ll_train_user_satisfaction.setVisibility(View.GONE);
            holder.tv_train_item_comment_state.setVisibility(View.GONE);
            holder.tv_toast.setVisibility(View.VISIBLE);
            holder.rl_comment.setVisibility(View.VISIBLE);
            holder.btn_again_comment.setVisibility(View.GONE);
            holder.btn_comment.setVisibility(View.VISIBLE);
            holder.ll_comment_time.setVisibility(View.GONE);

            // Run-state codes 0, 1 and 2 each map to one label; any other code keeps the text from
            // the row this holder showed before.
            if(list.get(position).getTrainItemState() == 0){
                holder.tv_train_item_state.setText("未开始");
            }else if (list.get(position).getTrainItemState() == 1){
                holder.tv_train_item_state.setText("进行中");
            }else if (list.get(position).getTrainItemState() == 2){
                holder.tv_train_item_state.setText("已结束");
            }
        } else if (type.equals("已评价")){
            holder.ll_train_item_state.setVisibility(View.GONE);
            holder.ll_train_user_satisfaction.setVisibility(View.VISIBLE);
            holder.tv_train_item_comment_state.setVisibility(View.VISIBLE);
            holder.tv_toast.setVisibility(View.GONE);
            holder.ll_comment_time.setVisibility(View.VISIBLE);

            // Satisfaction codes 0 to 3 each pick one label, e.g. 2 gives "比较满意"; an unknown code
            // keeps the recycled text.
            if (list.get(position).getTrainItemUserSatisfaction() == 0){
                holder.tv_train_user_satisfaction.setText("非常满意");
            }else if (list.get(position).getTrainItemUserSatisfaction() == 1){
                holder.tv_train_user_satisfaction.setText("满意");
            }else if (list.get(position).getTrainItemUserSatisfaction() == 2){
                holder.tv_train_user_satisfaction.setText("比较满意");
            }else if (list.get(position).getTrainItemUserSatisfaction() == 3){
                holder.tv_train_user_satisfaction.setText("不满意");
            }

            // Review state sets text, text colour and tinted background together: 0 is blue, 1
            // green, 2 red. Only state 2 shows rl_comment, and it swaps the comment button for the
            // re-comment button. Other codes leave both buttons as an earlier binding left them.
            if (list.get(position).getTrainItemCommentState() == 0){
                holder.tv_train_item_comment_state.setText("待审核");
                holder.tv_train_item_comment_state.setTextColor(context.getResources().getColor(R.color.blue_0060f0));
                holder.tv_train_item_comment_state.setBackgroundColor(context.getResources().getColor(R.color.blue_1a_0060f0));
                holder.rl_comment.setVisibility(View.GONE);
            } else if (list.get(position).getTrainItemCommentState() == 1){
                holder.tv_train_item_comment_state.setText("已通过");
                holder.tv_train_item_comment_state.setTextColor(context.getResources().getColor(R.color.green_1ad238));
                holder.tv_train_item_comment_state.setBackgroundColor(context.getResources().getColor(R.color.green_1a_1ad238));
                holder.rl_comment.setVisibility(View.GONE);
            } else if (list.get(position).getTrainItemCommentState() == 2){
                holder.tv_train_item_comment_state.setText("未通过");
                holder.tv_train_item_comment_state.setTextColor(context.getResources().getColor(R.color.red_f00000));
                holder.tv_train_item_comment_state.setBackgroundColor(context.getResources().getColor(R.color.red_1a_f00000));
                holder.rl_comment.setVisibility(View.VISIBLE);
                holder.btn_again_comment.setVisibility(View.VISIBLE);
                holder.btn_comment.setVisibility(View.GONE);
            }
            // Set for every review state in this branch, so a recycled holder does not keep
            // another row's time.
            holder.tv_comment_time.setText(""+list.get(position).getTrainItemCommentTime());
        }

        // All three click targets pass the same entry, read from the position captured at bind
        // time, so the listener cannot tell which one was pressed.
        holder.ll_project_comment_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.ItemClick(list.get(position));
            }
        });
        holder.btn_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.ItemClick(list.get(position));
            }
        });
        holder.btn_again_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.ItemClick(list.get(position));
            }
        });
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of throwing.
        return list == null ? 0 : list.size();
    }

    /**
     * Finds each child view once when the row is inflated, so binding only sets text and
     * visibility on the cached references.
     */
    public static class TrainingProgramHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_train_item_state;
        TextView tv_train_item_name;
        TextView tv_train_item_state;
        LinearLayout ll_train_user_satisfaction;
        TextView tv_train_user_satisfaction;
        Button btn_comment;
        TextView tv_toast;
        RelativeLayout rl_comment;
        TextView tv_train_item_comment_state;
        Button btn_again_comment;
        LinearLayout ll_comment_time;
        TextView tv_comment_time;
        LinearLayout ll_project_comment_item;

        public TrainingProgramHolder(View view) {
            super(view);
            tv_train_item_name = view.findViewById(R.id.tv_train_item_name);
            tv_train_item_comment_state = view.findViewById(R.id.tv_train_item_comment_state);
            tv_train_item_state = view.findViewById(R.id.tv_train_item_state);
            tv_train_user_satisfaction = view.findViewById(R.id.tv_train_user_satisfaction);
            tv_comment_time = view.findViewById(R.id.tv_comment_time);
            tv_toast = view.findViewById(R.id.tv_toast);
            rl_comment = view.findViewById(R.id.rl_comment);
            btn_comment = view.findViewById(R.id.btn_comment);
            btn_again_comment = view.findViewById(R.id.btn_again_comment);
            ll_train_item_state = view.findViewById(R.id.ll_train_item_state);
            ll_train_user_satisfaction = view.findViewById(R.id.ll_train_user_satisfaction);
            ll_comment_time = view.findViewById(R.id.ll_comment_time);
            ll_project_comment_item = view.findViewById(R.id.ll_project_comment_item);

        }
    }

    public interface ItemClickListener {
        void ItemClick(ProjectCommentListRsp.DataBean.ListBean listBean);
    }

    /**
     * Must be assigned through setOnItemClickListener before a row or either button is clicked,
     * since the handlers set in onBindViewHolder call it directly.
     */
    private ItemClickListener listener;

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

}
