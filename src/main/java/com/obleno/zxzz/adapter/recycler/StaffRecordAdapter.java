package com.obleno.zxzz.adapter.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obleno.zxzz.R;
import com.obleno.zxzz.base.LoadMoreWrapper;
import com.obleno.zxzz.callback.EndlessRecyclerOnScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The lists of the staff screens (attendance, make-up cards, leave and their approvals): rows of
 * an id, a title, a line of content and a state, loaded a page at a time; the next page is asked
 * for when the list is scrolled to its end.
 */
public class StaffRecordAdapter extends RecyclerView.Adapter<StaffRecordAdapter.Holder> {
    public static final int SIZE = 10;
    private final List<String[]> rows = new ArrayList<>();
    private final Consumer<Integer> loader;
    private final Consumer<String> onClick;
    private final LoadMoreWrapper wrapper;
    private int page = 1;
    private boolean more;

    /**
     * loader asks for a page (from 1); onClick, when given, hears the id of a tapped row.
     */
    public StaffRecordAdapter(RecyclerView recyclerView, Consumer<Integer> loader, Consumer<String> onClick) {
        this.loader = loader;
        this.onClick = onClick;
        wrapper = new LoadMoreWrapper(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(wrapper);
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (more) {
                    wrapper.setLoadState(1);
                    loader.accept(++page);
                }
            }
        });
    }

    /** Asks for the first page again; its rows replace the list. */
    public void refresh() {
        page = 1;
        loader.accept(page);
    }

    /** The rows of the page last asked for. */
    public void show(List<String[]> pageRows) {
        if (page == 1) {
            rows.clear();
        }
        rows.addAll(pageRows);
        more = pageRows.size() == SIZE;
        wrapper.setLoadState(more ? 2 : 3);
        notifyDataSetChanged();
    }

    /** The text of an approval state: 0 pending, 1 approved, 2 rejected. */
    public static String state(int approvalState) {
        return approvalState == 0 ? "待审批" : approvalState == 1 ? "已通过" : "已驳回";
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_staff_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String[] row = rows.get(position);
        holder.title.setText(row[1]);
        holder.content.setText(row[2]);
        holder.state.setText(row[3]);
        holder.itemView.setOnClickListener(onClick == null ? null : v -> onClick.accept(row[0]));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView title;
        TextView content;
        TextView state;

        Holder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.record_title);
            content = itemView.findViewById(R.id.record_content);
            state = itemView.findViewById(R.id.record_state);
        }
    }
}
