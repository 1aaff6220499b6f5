/*
 * Shows each string in the list as a centre-cropped image. The item layout's root is itself the
 * ImageView, so the holder keeps the inflated view instead of looking up a child.
 */
package com.obleno.zxzz.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obleno.zxzz.R;

import java.util.List;

/**
 * A grid of pictures, by URL.
 */
public class LeavaRecordAdapter extends RecyclerView.Adapter<LeavaRecordAdapter.PictureHolder> {
    private Context context;
    private List<String> list;

    public LeavaRecordAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public PictureHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast needs item_leava_record's root to be an ImageView; any other root throws
        // ClassCastException here.
        return new PictureHolder((ImageView) LayoutInflater.from(context).inflate(R.layout.item_leava_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PictureHolder holder, int position) {
        // Glide resolves the string and loads the image into the cell asynchronously.
        Glide.with(context).load(list.get(position)).centerCrop().into(holder.image);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class PictureHolder extends RecyclerView.ViewHolder {
        ImageView image;

        PictureHolder(@NonNull ImageView itemView) {
            super(itemView);
            image = itemView;
        }
    }
}
