/*
 * Fills a student picker list with each student's name and last comment time. onBindViewHolder
 * stores the position as the row's tag, and the click handler set up in onCreateViewHolder passes
 * that tag to the OnItemClickListener when one is registered.
 */
package com.obleno.zxzz.adapter.recycler;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obleno.zxzz.R;
import com.obleno.zxzz.bean.response.QueryStudenRsp;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

public class PopAdapter  extends RecyclerView.Adapter<PopAdapter.PopHolder> {
    private Context context;
    private List<QueryStudenRsp.DataBean> list;
    private OnItemClickListener listener;

    public PopAdapter(Context context,List<QueryStudenRsp.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public PopAdapter.PopHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_student_pop,viewGroup,false);
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    listener.onClickListener((int)view.getTag());
                }
            }
        });
        return new PopHolder(inflate) ;
    }

    @Override
    public void onBindViewHolder(PopAdapter.PopHolder holder, int position) {
        holder.studentName.setText(list.get(position).getStudentName());

        // A null or empty comment time shows a fixed text instead of a timestamp; any other value
        // is shown unchanged.
        if (TextUtils.isEmpty(list.get(position).getStudentCommentTime())){
            holder.commentTime.setText("从未评论");
        }else{
            holder.commentTime.setText(list.get(position).getStudentCommentTime());
        }

        // Set on every bind so that the click handler reads the row's current position rather than
        // the one it was created for.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // The list must not be null here, since its size is read directly.
        return list.size();
    }

    public class PopHolder extends RecyclerView.ViewHolder{

        private QMUIRadiusImageView avatar;
        private TextView studentName;
        private TextView commentTime;
        /**
         * The three views are looked up once per holder by id.
         */
        public PopHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            studentName = itemView.findViewById(R.id.student_name);
            commentTime = itemView.findViewById(R.id.comment_time);
        }
    }

    public interface OnItemClickListener{
        void onClickListener(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }
}
