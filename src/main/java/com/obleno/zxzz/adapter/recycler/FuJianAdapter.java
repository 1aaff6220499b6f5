/*
 * Binds a list of picked media files to grid cells and, while fewer than MAX are picked, adds one
 * extra cell after the last one that acts as the add button. getItemCount decides whether that
 * extra cell exists, and onBindViewHolder recognises it by its position being list.size(). Taps go
 * to the single ImageClickListener. The list is held by reference, so the caller's changes to it
 * show once the adapter is notified.
 */
package com.obleno.zxzz.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.bumptech.glide.Glide;
import com.obleno.zxzz.R;

import java.io.File;
import java.util.List;

/**
 * The picked pictures, each with a delete mark, then an add cell while fewer than 6 are picked.
 */
public class FuJianAdapter extends RecyclerView.Adapter<FuJianAdapter.FuJianHolder> {
    /**
     * Once the list reaches this count, the add cell is left out.
     */
    private static final int MAX = 6;
    private Context context;
    private List<BaseMedia> list;
    private ImageClickListener listener;

    public FuJianAdapter(Context context, List<BaseMedia> list) {
        this.context = context;
        this.list = list;
    }

    public void setImageClickListener(ImageClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public FuJianHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FuJianHolder(LayoutInflater.from(context).inflate(R.layout.item_fujian, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FuJianHolder holder, int position) {
        // The slot one past the last picked item exists only when getItemCount added it, so this
        // branch never runs with six items.
        if (position == list.size()) {
            holder.image.setImageResource(R.mipmap.ic_add_picture);
            // The delete mark's visibility is set in both branches because holders are recycled
            // between picture cells and the add cell.
            holder.delete.setVisibility(View.GONE);
            holder.image.setOnClickListener(v -> listener.onAddClick());
        } else {
            // Loads the local file at the media's path, centre-cropped to fill the cell.
            Glide.with(context).load(new File(list.get(position).getPath())).centerCrop().into(holder.image);
            holder.delete.setVisibility(View.VISIBLE);
            holder.image.setOnClickListener(v -> listener.onImageClick());
            // getAdapterPosition is read at tap time, so after earlier deletions shift the rows
            // the reported index still matches the current list.
            holder.delete.setOnClickListener(v -> listener.onDelete(holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        // For example, 4 picked items give 5 cells (4 pictures and the add cell), while 6 picked
        // items give 6 cells and no add cell.
        return list.size() < MAX ? list.size() + 1 : list.size();
    }

    public interface ImageClickListener {
        void onImageClick();

        void onDelete(int pos);

        void onAddClick();
    }

    static class FuJianHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView delete;

        FuJianHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.fujian_image);
            delete = itemView.findViewById(R.id.fujian_delete);
        }
    }
}
