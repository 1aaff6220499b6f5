/*
 * Shows a fixed set of three guide images in a RecyclerView and reports taps to an optional
 * listener. The item count comes from the images array. Each bound holder gets the image at its
 * position and a click listener that forwards that position. The holder caches its ImageView,
 * which is looked up once when the row is inflated.
 */
package com.obleno.zxzz.adapter.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obleno.zxzz.R;

public class GuideAdapter extends RecyclerView.Adapter<GuideAdapter.GuideViewHolder> {

    private Context context;
    /**
     * Drawable ids in display order; the array length is the item count, so adding an entry adds a
     * page.
     */
    private Integer[] images = {
            R.mipmap.guide_1,
            R.mipmap.guide_2,
            R.mipmap.guide_3
    };
    /**
     * May stay null; clicks are ignored until setOnItemclicklistener supplies a listener.
     */
    private OnItemclicklistener listener;

    public GuideAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public GuideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_guide_img, parent, false);
        return new GuideViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GuideViewHolder holder, int position) {
        holder.guideImg.setImageResource(images[position]);
        // Set again on every bind, so a recycled holder reports the position it was most recently
        // bound to, captured here from the method parameter.
        holder.guideImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at click time, so one set after binding still receives
                // clicks.
                if (listener != null) {
                    listener.ItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    public class GuideViewHolder extends RecyclerView.ViewHolder {
        ImageView guideImg;

        public GuideViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder, so onBindViewHolder can set the image without searching
            // the view tree.
            guideImg = itemView.findViewById(R.id.guide_img);
        }
    }

    public void setOnItemclicklistener(OnItemclicklistener listener) {
        this.listener = listener;
    }

    public  interface OnItemclicklistener {
        public void ItemClick(int position);
    }
}
