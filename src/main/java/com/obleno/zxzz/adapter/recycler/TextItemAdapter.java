/*
 * Shows a caller-owned list of string pairs, with index 0 as the title and index 1 as the line
 * under it. Taps use WeeksAdapter.ItemClickListener instead of an interface declared here. The
 * list is held by reference, so the caller's changes show once the adapter is notified.
 */
package com.obleno.zxzz.adapter.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obleno.zxzz.R;

import java.util.List;

/**
 * Rows of a title and a grey line under it (item_two_text); a click reports the row's position.
 */
public class TextItemAdapter extends RecyclerView.Adapter<TextItemAdapter.Holder> {
    private final List<String[]> rows;
    /**
     * Optional; while it is null, taps are ignored.
     */
    private WeeksAdapter.ItemClickListener listener;

    public TextItemAdapter(List<String[]> rows) {
        this.rows = rows;
    }

    public void setOnItemClickListener(WeeksAdapter.ItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Each array needs at least two entries.
        holder.title.setText(rows.get(position)[0]);
        holder.info.setText(rows.get(position)[1]);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // Reports the position captured when this row was bound.
                listener.ItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView title;
        TextView info;

        Holder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_title);
            info = itemView.findViewById(R.id.item_info);
        }
    }
}
