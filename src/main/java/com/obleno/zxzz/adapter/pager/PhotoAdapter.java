/*
 * Displays a list of image sources as zoomable pages, loading each one with Glide into a
 * PhotoView. Any tap on a photo becomes a single callback that carries no position. The caller
 * supplies the list at construction. onCreateViewHolder inflates the page layout and caches the
 * PhotoView, and onBindViewHolder loads the image and attaches the tap listener.
 */
package com.obleno.zxzz.adapter.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obleno.zxzz.R;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

    private List<String> list;
    private Context context;

    public PhotoAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_photo_img, viewGroup, false);

        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder viewHolder, int position) {
        // Each string is handed to Glide as the load source. Glide replaces any earlier request on
        // the same view, so a recycled holder shows the image for its new position.
        Glide.with(context).load(list.get(position)).into(viewHolder.photo);
        // The listener field is read at tap time, so setting it after binding still takes effect.
        viewHolder.photo.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
        // The tag holds the position from the most recent bind and is updated only when the holder
        // is bound again.
        viewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no pages instead of failing.
        return list == null ? 0 : list.size();
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        private PhotoView photo;

        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.photo);
        }
    }

    /**
     * Shared by every bound page; while it is null, taps on photos do nothing.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick();
    }
}
