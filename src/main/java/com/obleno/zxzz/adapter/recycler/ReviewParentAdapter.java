/*
 * Binds each certification request to a single TextView row. The text joins the parent's name, the
 * relation in full-width parentheses and the phone, then puts the student on a second line. The
 * listener is optional and can be set at any time, because it is only read when a row is tapped.
 */
package com.obleno.zxzz.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obleno.zxzz.R;
import com.obleno.zxzz.bean.response.ReviewParentRsp;

import java.util.List;

/**
 * Parents asking for certification: the parent, their phone and the student; a row click reports
 * its position through ItemClickListener.
 */
public class ReviewParentAdapter extends RecyclerView.Adapter<ReviewParentAdapter.ParentHolder> {
    private Context context;
    private List<ReviewParentRsp.DataBean> list;
    private ItemClickListener listener;

    public ReviewParentAdapter(Context context, List<ReviewParentRsp.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ParentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast needs item_text_row's root to be a TextView.
        return new ParentHolder((TextView) LayoutInflater.from(context).inflate(R.layout.item_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ParentHolder holder, int position) {
        ReviewParentRsp.DataBean bean = list.get(position);
        // For example, name A, relation B and phone 123 with student C give "A（B）123", then a line
        // break, then "学生：C".
        holder.text.setText(bean.getParentName() + "（" + bean.getRelation() + "）" + bean.getParentPhone()
                + "\n学生：" + bean.getStudentName());
        holder.text.setOnClickListener(v -> {
            // A null listener leaves the tap ignored.
            if (listener != null) {
                // getAdapterPosition gives the row's index at tap time rather than at bind time.
                listener.ItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ParentHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ParentHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    public interface ItemClickListener {
        void ItemClick(int position);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
