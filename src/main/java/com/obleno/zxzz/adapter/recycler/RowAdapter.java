/*
 * Takes over an Activity's content: the constructor sets activity_mine_list, fills in the title,
 * makes the back image finish the activity, and attaches this adapter to the layout's list.
 * Callers then feed rows through add, which appends them, updates the empty label and redraws. The
 * adapter owns its row list, and add is the only method that changes it, so the list only grows.
 */
package com.obleno.zxzz.adapter.recycler;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obleno.zxzz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of the mine tab's list screens (activity_mine_list): one row a title and a line of
 * text; "暂无数据" shows while there is no row.
 */
public class RowAdapter extends RecyclerView.Adapter<RowAdapter.RowHolder> {
    public interface OnRowClick {
        void onClick(int position);
    }

    /**
     * Each array holds the title at index 0 and the text at index 1, so it needs at least two
     * entries.
     */
    private final List<String[]> rows = new ArrayList<>();
    private final TextView empty;
    private OnRowClick onRowClick;

    /** Shows activity_mine_list on the screen with the given title, and this adapter in its list. */
    public RowAdapter(Activity activity, String title) {
        // Must run before the findViewById calls below, which search this layout.
        activity.setContentView(R.layout.activity_mine_list);
        ((TextView) activity.findViewById(R.id.textView6)).setText(title);
        activity.findViewById(R.id.imageView2).setOnClickListener(v -> activity.finish());
        // Until add is first called, the empty label keeps whatever visibility the layout gives
        // it.
        empty = activity.findViewById(R.id.empty);
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(this);
    }

    public void setOnRowClick(OnRowClick onRowClick) {
        this.onRowClick = onRowClick;
    }

    /** Adds rows of {title, text} after those shown. */
    public void add(List<String[]> more) {
        rows.addAll(more);
        // Checked after appending, so calling add with an empty list while no rows exist keeps the
        // label showing; any row hides it.
        empty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        holder.title.setText(rows.get(position)[0]);
        holder.text.setText(rows.get(position)[1]);
        holder.itemView.setOnClickListener(v -> {
            if (onRowClick != null) {
                // The position is read at tap time, and a null listener leaves the tap ignored.
                onRowClick.onClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView text;

        RowHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.row_title);
            text = itemView.findViewById(R.id.row_text);
        }
    }
}
