/*
 * Wraps an inner Rows adapter in LoadMoreWrapper: the wrapper supplies the paging footer and Rows
 * binds each post. Configuration goes through the outer class but lands in Rows' fields.
 * setVideoHelper supplies the helper and builder, setDeleteClickListener sets onDelete, and
 * subclasses set onFollow through the package-private rows field. Rows reads these fields on every
 * bind, so a setter takes effect on rows bound after it is called.
 */
package com.obleno.zxzz.adapter.recycler;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obleno.zxzz.R;
import com.obleno.zxzz.base.LoadMoreWrapper;
import com.obleno.zxzz.bean.response.MyPublishRsp;
import com.obleno.zxzz.view.activity.JiaoLiuDetialActivity;
import com.obleno.zxzz.view.activity.PublisherDetialActivity;
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper;

import java.util.List;
import java.util.function.IntConsumer;

/**
 * Posts, a row each (publisher, time, text, pictures, video), and a footer row with the paging
 * state (setLoadState). A row opens the post, the publisher's name their page; a video plays in its
 * row through the shared helper. The delete button shows once a listener is set.
 */
public class MyPublishAdapter extends LoadMoreWrapper {
    /**
     * Keeps a reference to the same instance the wrapper holds, so setters and subclasses can
     * reach its fields.
     */
    final Rows rows;

    public MyPublishAdapter(Context context, List<? extends MyPublishRsp.DataBean.ListBean> list) {
        // Creates Rows first and passes it through the private constructor, so one instance is
        // both the wrapped adapter and the rows field.
        this(new Rows(context, list));
    }

    private MyPublishAdapter(Rows rows) {
        super(rows);
        this.rows = rows;
    }

    /**
     * Set both together: the play click uses builder, and while helper is null no row shows a
     * video.
     */
    public void setVideoHelper(GSYVideoHelper helper, GSYVideoHelper.GSYVideoHelperBuilder builder) {
        rows.helper = helper;
        rows.builder = builder;
    }

    public void setDeleteClickListener(DeleteClickListener listener) {
        // Adapts the listener to an IntConsumer; once onDelete is non-null, rows bound afterwards
        // show their delete button.
        rows.onDelete = listener::delete;
    }

    public interface DeleteClickListener {
        void delete(int position);
    }

    static class Rows extends RecyclerView.Adapter<Rows.Holder> {
        /** The play tag the screens look for. */
        private static final String TAG = "RecyclerView2List";
        private final Context context;
        private final List<? extends MyPublishRsp.DataBean.ListBean> list;
        private GSYVideoHelper helper;
        private GSYVideoHelper.GSYVideoHelperBuilder builder;
        /**
         * Null hides the follow button; subclasses set it through rows, as JiaoLiuFaxianAdapter's
         * follow setter does.
         */
        IntConsumer onFollow;
        /**
         * Null hides the delete button; set by setDeleteClickListener.
         */
        IntConsumer onDelete;

        Rows(Context context, List<? extends MyPublishRsp.DataBean.ListBean> list) {
            this.context = context;
            this.list = list;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(context).inflate(R.layout.item_post, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            MyPublishRsp.DataBean.ListBean item = list.get(position);
            holder.name.setText(item.getPublishUserName());
            holder.time.setText(item.getCreateTime());
            holder.content.setText(item.getContent());
            // A new layout manager and picture adapter are created on each bind, so a recycled
            // holder never keeps the previous post's pictures.
            holder.imgs.setLayoutManager(new GridLayoutManager(context, 3));
            holder.imgs.setAdapter(new MyPublishDetialImgAdapter(context, item.getFileList()));
            // A row gets a video only when a helper is set and the post's video URL is non-empty;
            // otherwise the container is GONE.
            boolean video = helper != null && !TextUtils.isEmpty(item.getVideoUrl());
            holder.video.setVisibility(video ? View.VISIBLE : View.GONE);
            if (video) {
                // Registers this position's container and play button with the helper under TAG.
                helper.addVideoPlayer(position, TAG, holder.video, holder.play);
                holder.play.setOnClickListener(v -> {
                    // Order matters: the position and tag go to the helper, then the URL and title
                    // to the builder, then playback starts. notifyDataSetChanged then rebinds
                    // every row.
                    helper.setPlayPositionAndTag(position, TAG);
                    builder.setUrl(item.getVideoUrl()).setVideoTitle(item.getContent());
                    helper.startPlay();
                    notifyDataSetChanged();
                });
            }
            // The follow and delete buttons are shown or hidden on every bind because holders are
            // reused across posts.
            holder.follow.setVisibility(onFollow == null ? View.GONE : View.VISIBLE);
            // An isFocus of 1 gets the followed label; any other value gets the follow label.
            holder.follow.setText(item.getIsFocus() == 1 ? "已关注" : "关注");
            holder.follow.setOnClickListener(v -> onFollow.accept(position));
            holder.delete.setVisibility(onDelete == null ? View.GONE : View.VISIBLE);
            holder.delete.setOnClickListener(v -> onDelete.accept(position));
            // The name has its own click listener, so tapping it opens the publisher page and does
            // not also fire the row's listener, which opens the post.
            holder.name.setOnClickListener(v -> context.startActivity(
                    new Intent(context, PublisherDetialActivity.class).putExtra("id", item.getPublishUserId())));
            holder.itemView.setOnClickListener(v -> context.startActivity(
                    new Intent(context, JiaoLiuDetialActivity.class).putExtra("exchangeId", item.getExchangeId())));
        }

        @Override
        public int getItemCount() {
            // Counts posts only; the footer row comes from the wrapper.
            return list.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final TextView name;
            final TextView time;
            final TextView follow;
            final TextView delete;
            final TextView content;
            final RecyclerView imgs;
            final FrameLayout video;
            final TextView play;

            Holder(@NonNull View view) {
                super(view);
                name = view.findViewById(R.id.post_name);
                time = view.findViewById(R.id.post_time);
                follow = view.findViewById(R.id.post_follow);
                delete = view.findViewById(R.id.post_delete);
                content = view.findViewById(R.id.post_content);
                imgs = view.findViewById(R.id.post_imgs);
                video = view.findViewById(R.id.post_video);
                play = view.findViewById(R.id.post_play);
            }
        }
    }
}
