/*
 * Binds organisation notices to item_zuzhi_notice rows showing the notice name, the organisation
 * name and the publish time. The list is held by reference. The listener is optional and can be
 * set before or after binding, because it is only read when a row is tapped.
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
import com.obleno.zxzz.bean.response.ZuZhiTZRsp;

import java.util.List;

/**
 * Notice rows: name, publisher and time; a click reports the row's position.
 */
public class ZuZhiNoticeAdapter extends RecyclerView.Adapter<ZuZhiNoticeAdapter.NoticeHolder> {
    private Context context;
    private List<ZuZhiTZRsp.DataBean.ListBean> list;
    private ItemClickListener listener;

    public ZuZhiNoticeAdapter(Context context, List<ZuZhiTZRsp.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public NoticeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NoticeHolder(LayoutInflater.from(context).inflate(R.layout.item_zuzhi_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeHolder holder, int position) {
        // Looked up once, so all three texts come from the same item.
        ZuZhiTZRsp.DataBean.ListBean bean = list.get(position);
        holder.name.setText(bean.getNoticeName());
        holder.organize.setText(bean.getOrganizeName());
        holder.time.setText(bean.getNoticePublishTime());
        // The null check runs at tap time, so rows can be bound before any listener is set.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // Reports the position captured when this row was bound.
                listener.ItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        /**
         * pos indexes the list that was passed to the constructor.
         */
        void ItemClick(int pos);
    }

    static class NoticeHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView organize;
        TextView time;

        NoticeHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.notice_name);
            organize = itemView.findViewById(R.id.notice_organize);
            time = itemView.findViewById(R.id.notice_time);
        }
    }
}
