/*
 * Shows one row per ListBean, holding its announcement title and publish time, using
 * item_title_time. The list is held by reference and the click listener is set separately. The
 * listener gets only an index and looks the item up itself.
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
import com.obleno.zxzz.bean.response.GongGaoListResponse;

import java.util.List;

/**
 * Notice rows: title and publish time; a tap tells the listener the row's position.
 */
public class GongGaoListAdapter extends RecyclerView.Adapter<GongGaoListAdapter.Holder> {
    private Context context;
    private List<GongGaoListResponse.ListBean> list;
    private ItemClickListener listener;

    public GongGaoListAdapter(Context context, List<GongGaoListResponse.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_title_time, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.title.setText(list.get(position).getAnnouncementTitle());
        holder.time.setText(list.get(position).getAnnouncementPublishTime());
        // Reports the position captured when this row was bound, not one re-read at tap time.
        holder.itemView.setOnClickListener(v -> listener.ItemClick(position));
    }

    @Override
    public int getItemCount() {
        // One row per item, with no header or footer.
        return list.size();
    }

    public interface ItemClickListener {
        /**
         * pos indexes the list that was passed to the constructor.
         */
        void ItemClick(int pos);
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView title;
        TextView time;

        Holder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            time = itemView.findViewById(R.id.time);
        }
    }
}
