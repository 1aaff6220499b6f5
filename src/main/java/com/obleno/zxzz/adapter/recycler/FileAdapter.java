/*
 * Lists attached files by name, one item_file row each, using a bare ViewHolder whose item view is
 * the TextView itself. A null list counts as empty.
 */
package com.obleno.zxzz.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obleno.zxzz.R;
import com.obleno.zxzz.bean.response.NewsDetialResponse;

import java.util.List;

/**
 * Attached files, by name.
 */
public class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<NewsDetialResponse.DataBean.FileListBean> list;

    public FileAdapter(Context context, List<NewsDetialResponse.DataBean.FileListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass is enough to hold the row.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_file, parent, false)) {
        };
    }

    /**
     * The root of item_file must be a TextView, since the row view is cast to one to set the file
     * name.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(list.get(position).getFileName());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called on it.
        return list == null ? 0 : list.size();
    }
}
