/*
 * Lists training programmes, binding each row's name, leader, start time and end time from the
 * shared list by position. One click listener is attached per created item view, and it finds its
 * row through the view's tag, which onBindViewHolder sets to the bound position; on a tap the
 * listener, if one is set, receives that row's programme id.
 */
package com.obleno.zxzz.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obleno.zxzz.R;
import com.obleno.zxzz.bean.response.TrainingProgramListRsp;

import java.util.List;

public class TrainingProgramListAdapter  extends RecyclerView.Adapter<TrainingProgramListAdapter.TrainingProgramHolder> {

    private Context context;
    private List<TrainingProgramListRsp.DataBean.ListBean> list;
    private ItemClickListener listener;


    public TrainingProgramListAdapter(Context context, List<TrainingProgramListRsp.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public TrainingProgramHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_training_program, parent, false);
        // Built once per item view, not per bind, so it cannot capture a position and reads the
        // tag instead; e.g. a view last bound at position 3 has tag 3 and reports
        // list.get(3).getTrainItemId().
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.ItemClick(list.get((int) v.getTag()).getTrainItemId()); //回调call,传递项目id过去
                }
            }
        });

        return new TrainingProgramHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TrainingProgramHolder holder, int position) {

        // Concatenating with "" shows a null field as the text "null".
        holder.tv_project_name.setText(""+list.get(position).getTrainItemName());//名称
        holder.tv_project_principal_name.setText(""+list.get(position).getTrainItemLeader());//负责人名称
        holder.tv_start_time.setText(""+list.get(position).getTrainItemStartTime());//开始时间
        holder.tv_end_time.setText(""+list.get(position).getTrainItemEndTime());//结束时间

        // The tag must be refreshed on every bind: the click handler unboxes it with (int), and a
        // recycled view has to report its new position, not the old one.
        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(TrainingProgramListAdapter.ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void ItemClick(String trainItemId);  //回调call
    }

    public static class TrainingProgramHolder extends RecyclerView.ViewHolder {

        TextView tv_project_name, tv_project_principal_name, tv_start_time, tv_end_time ;

        public TrainingProgramHolder(@NonNull View itemView) {
            super(itemView);

            tv_project_name = itemView.findViewById(R.id.tv_project_name);  //项目名称
            tv_project_principal_name = itemView.findViewById(R.id.tv_project_principal_name); //项目负责人
            tv_start_time = itemView.findViewById(R.id.tv_start_time); //开始时间
            tv_end_time = itemView.findViewById(R.id.tv_end_time); //结束时间


        }
    }


}
