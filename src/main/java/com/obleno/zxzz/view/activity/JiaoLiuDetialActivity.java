/*
 * Loads a post and the first 100 of its comments when opened, and shows them through an inner
 * adapter that reads the activity's comment list and reply map. Sending from the input box posts a
 * top-level comment, or a reply to a comment when a comment's reply button has set preCommentId.
 * Each successful send resets the box, refreshes the replied-to comment's replies and reloads the
 * comment list. Replies are fetched on demand, joined into one text per comment and kept by
 * comment id while the screen lives.
 */
package com.obleno.zxzz.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.MyPublishDetialImgAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.request.JiaoLiuDetialRequest;
import com.obleno.zxzz.bean.response.CommentRsp;
import com.obleno.zxzz.bean.response.MyPublishRsp;
import com.obleno.zxzz.viewmodel.CommentViewModel;
import com.obleno.zxzz.viewmodel.JiaoLiuDetialViewModel;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A post ("exchangeId") with its comments. A comment's replies open under it; the box at the bottom
 * comments on the post, or replies to a comment after its 回复 is tapped.
 */
public class JiaoLiuDetialActivity extends BaseActivity {
    private JiaoLiuDetialViewModel detialViewModel;
    private CommentViewModel commentViewModel;
    private String exchangeId;
    /**
     * Replaced wholesale by each comment-list answer; the adapter indexes it by position.
     */
    private final List<CommentRsp.DataBean.ListBean> comments = new ArrayList<>();
    /** The replies shown under a comment, by comment id. */
    private final Map<String, String> replies = new HashMap<>();
    /**
     * Created with the activity so it can be attached before any data arrives; it reads comments
     * and replies directly.
     */
    private final CommentAdapter adapter = new CommentAdapter();
    private EditText input;
    /** The comment the box replies to; "" comments on the post. */
    private String preCommentId = "";
    /** The comment whose replies were asked for last. */
    private String openComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiao_liu_detial);
        exchangeId = getIntent().getStringExtra("exchangeId");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.textView6)).setText("详情");
        input = findViewById(R.id.detial_input);
        RecyclerView list = findViewById(R.id.detial_comments);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Sends whatever is in the box, trimmed, along with the current preCommentId.
        findViewById(R.id.detial_send).setOnClickListener(v ->
                commentViewModel.comment(this, exchangeId, input.getText().toString().trim(), preCommentId));
        detialViewModel.getJiaoliuDetial().observe(this, rsp -> showPost(rsp.getData()));
        commentViewModel.getLiveData().observe(this, rsp -> {
            comments.clear();
            comments.addAll(rsp.getData().getList());
            adapter.notifyDataSetChanged();
        });
        // The answer carries no comment id of its own, so it is filed under openComment, the
        // comment last asked for through openReplies.
        commentViewModel.getSecondComment().observe(this, rsp -> {
            List<String> lines = new ArrayList<>();
            for (CommentRsp.DataBean.ListBean reply : rsp.getData().getList()) {
                lines.add(reply.getCommentUserName() + "：" + reply.getContent());
            }
            // An empty reply list stores "", which hides both the count link and the reply text
            // for that comment.
            replies.put(openComment, TextUtils.join("\n", lines));
            adapter.notifyDataSetChanged();
        });
        commentViewModel.getCommentLiveData().observe(this, rsp -> {
            input.setText("");
            input.setHint("写评论…");
            // After a reply, that comment's replies are fetched again so the new one appears. This
            // must run before preCommentId is cleared, because it reads it.
            if (!preCommentId.isEmpty()) {
                openReplies(preCommentId);
            }
            preCommentId = "";
            // Reloads the first 100 comments so the new comment and the changed reply counts show;
            // replies already kept stay in the map.
            commentViewModel.getComment(this, exchangeId, 1, 100);
        });
        detialViewModel.jiaoLiuDetial(new JiaoLiuDetialRequest(exchangeId), this);
        commentViewModel.getComment(this, exchangeId, 1, 100);
    }

    @Override
    protected List<ViewModel> initViewModelList() {
        // Registers the comment view model alongside the detail one returned by initViewModel;
        // onCreate uses both fields after super.onCreate.
        commentViewModel = ViewModelProviders.of(this).get(CommentViewModel.class);
        return Collections.singletonList(commentViewModel);
    }

    @Override
    protected ViewModel initViewModel() {
        detialViewModel = ViewModelProviders.of(this).get(JiaoLiuDetialViewModel.class);
        return detialViewModel;
    }

    private void showPost(MyPublishRsp.DataBean.ListBean post) {
        ((TextView) findViewById(R.id.detial_name)).setText(post.getPublishUserName());
        ((TextView) findViewById(R.id.detial_time)).setText(post.getCreateTime());
        ((TextView) findViewById(R.id.detial_content)).setText(post.getContent());
        RecyclerView imgs = findViewById(R.id.detial_imgs);
        // Three images per row.
        imgs.setLayoutManager(new GridLayoutManager(this, 3));
        imgs.setAdapter(new MyPublishDetialImgAdapter(this, post.getFileList()));
        // When the post has no video URL, the player keeps its layout visibility.
        if (!TextUtils.isEmpty(post.getVideoUrl())) {
            NormalGSYVideoPlayer video = findViewById(R.id.detial_video);
            video.setUp(post.getVideoUrl(), true, post.getContent());
            video.setVisibility(View.VISIBLE);
        }
    }

    private void openReplies(String commentId) {
        // Recorded before the request so the second-comment observer knows where to file the
        // answer.
        openComment = commentId;
        commentViewModel.getSecond(this, commentId, 1, 100);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the player manager's playback when the screen leaves the foreground.
        GSYVideoManager.onPause();
    }

    private class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            CommentRsp.DataBean.ListBean comment = comments.get(position);
            holder.name.setText(comment.getCommentUserName() + "  " + comment.getCreateTime());
            holder.content.setText(comment.getContent());
            // Tapping reply only arms the box; nothing is sent until the send button is pressed.
            holder.reply.setOnClickListener(v -> {
                preCommentId = comment.getCommentId();
                input.setHint("回复 " + comment.getCommentUserName());
                input.requestFocus();
            });
            String shown = replies.get(comment.getCommentId());
            // Example: three replies not yet loaded show the link "查看3条回复". Once they are loaded,
            // even if empty, the link hides, and the reply text shows only when it is non-empty.
            holder.more.setVisibility(comment.getReplyCount() > 0 && shown == null ? View.VISIBLE : View.GONE);
            holder.more.setText("查看" + comment.getReplyCount() + "条回复");
            holder.more.setOnClickListener(v -> openReplies(comment.getCommentId()));
            holder.replies.setVisibility(TextUtils.isEmpty(shown) ? View.GONE : View.VISIBLE);
            holder.replies.setText(shown);
        }

        @Override
        public int getItemCount() {
            return comments.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView name;
            final TextView content;
            final TextView reply;
            final TextView more;
            final TextView replies;

            Holder(@NonNull View view) {
                super(view);
                name = view.findViewById(R.id.comment_name);
                content = view.findViewById(R.id.comment_content);
                reply = view.findViewById(R.id.comment_reply);
                more = view.findViewById(R.id.comment_more);
                replies = view.findViewById(R.id.comment_replies);
            }
        }
    }
}
