/*
 * Adds one footer row after every row of another RecyclerView adapter, and uses it to show the
 * paging state. The wrapped adapter's rows keep their positions and view types, and the footer
 * always sits at position adapter.getItemCount(). Callers move the footer between states with
 * setLoadState, which redraws every row, not just the footer.
 */
package com.obleno.zxzz.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obleno.zxzz.R;

/**
 * Wraps a list adapter with a footer row that tells the paging state: 1 loading, 2 loaded (more
 * may come), 3 no more pages.
 */
public class LoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type reserved for the footer; if the wrapped adapter ever returned -1, onBindViewHolder
     * would treat that row as a footer.
     */
    private static final int TYPE_FOOTER = -1;
    private final RecyclerView.Adapter adapter;
    /**
     * Starts at 2, so before any paging call the footer shows no progress bar and the
     * pull-for-more text.
     */
    private int loadState = 2;

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // Forwards the wrapped adapter's whole-list changes, so the footer moves when the item
        // count changes.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The first position past the wrapped rows is the footer; with 10 items, positions 0 to 9
        // go to the wrapped adapter and position 10 is the footer.
        return position == adapter.getItemCount() ? TYPE_FOOTER : adapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_refresh_footer, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_FOOTER) {
            adapter.onBindViewHolder(holder, position);
            return;
        }
        ProgressBar progress = holder.itemView.findViewById(R.id.footer_progress);
        TextView text = holder.itemView.findViewById(R.id.footer_text);
        // The progress bar is visible only in state 1; state 3 gets the no-more text, and 2 or any
        // other value falls through to the pull-for-more text.
        progress.setVisibility(loadState == 1 ? View.VISIBLE : View.GONE);
        text.setText(loadState == 1 ? "正在加载..." : loadState == 3 ? "没有更多了" : "上拉加载更多");
    }

    @Override
    public int getItemCount() {
        // One more than the wrapped count, so an empty wrapped adapter still yields a single
        // footer row.
        return adapter.getItemCount() + 1;
    }
}
