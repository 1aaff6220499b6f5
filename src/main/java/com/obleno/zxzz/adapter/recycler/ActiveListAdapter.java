/*
 * Shows a list of activities in item_title_time rows: each row gets a title and a start time, and
 * a tap starts ActiveInfoActivity with that row's activity ID. It reuses GongGaoListAdapter.Holder
 * for its title and time views instead of declaring its own holder.
 */
package com.obleno.zxzz.adapter.recycler;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obleno.zxzz.R;
import com.obleno.zxzz.bean.response.ActiveListResponse;
import com.obleno.zxzz.view.activity.ActiveInfoActivity;

import java.util.List;

/**
 * Activity rows: title and start time; a tap opens the activity's info.
 */
public class ActiveListAdapter extends RecyclerView.Adapter<GongGaoListAdapter.Holder> {
    private Context context;
    /**
     * Must be non-null: getItemCount and onBindViewHolder read it without a check.
     */
    private List<ActiveListResponse.ListBean> list;

    public ActiveListAdapter(Context context, List<ActiveListResponse.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public GongGaoListAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout must contain the views that GongGaoListAdapter.Holder looks up.
        return new GongGaoListAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_title_time, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GongGaoListAdapter.Holder holder, int position) {
        ActiveListResponse.ListBean bean = list.get(position);
        holder.title.setText(bean.getActivityTitle());
        holder.time.setText(bean.getActivityHoldingStartTime());
        // The listener captures this row's bean. A rebind with a new bean replaces the listener,
        // so a tap always opens the activity shown.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, ActiveInfoActivity.class)
                .putExtra(ActiveInfoActivity.ACTIVITY_ID, bean.getActivityId())));
    }

    @Override
    public int getItemCount() {
        // Rows come straight from the list passed in; changing it later needs a notify call from
        // the owner.
        return list.size();
    }
}
