/*
 * Binds the activity_project_comment_detail layout under a LinearLayout root: a button, an
 * included title wrapped as TitleLayoutBinding, a RecyclerView, an ExpandableTextView from the
 * expandabletextview library and six TextViews. inflate produces the view tree and passes its root
 * to bind. bind resolves each of the ten ids in turn and, only if all are present, calls the
 * private constructor that stores them in final fields. The first absent id stops the lookup and
 * is reported by resource name in a NullPointerException, so the later ids are never checked.
 */
package com.obleno.uj_edcation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.obleno.uj_edcation.R;

public final class ActivityProjectCommentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgainComment;

  @NonNull
  public final TitleLayoutBinding include13;

  /**
   * Only the RecyclerView itself is bound here. This class sets no layout manager or adapter, so
   * the caller must attach both before it can show items.
   */
  @NonNull
  public final RecyclerView picGridView;

  @NonNull
  public final TextView tvCommentDetailLeader;

  @NonNull
  public final TextView tvCommentDetailName;

  /**
   * Typed as the library's ExpandableTextView rather than TextView, so callers can use that
   * class's own methods; changing the widget in the layout requires changing this type too.
   */
  @NonNull
  public final ExpandableTextView tvCommentDetailObjectives;

  @NonNull
  public final TextView tvCommentDetailReason;

  @NonNull
  public final TextView tvCommentDetailSatisfaction;

  @NonNull
  public final TextView tvCommentDetailState;

  @NonNull
  public final TextView tvCommentDetailTime;

  /**
   * Private, so only bind creates instances. The parameters follow the same order as the call at
   * the end of bind, and because six are TextViews, a swapped pair would compile and bind the
   * wrong view.
   */
  private ActivityProjectCommentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAgainComment, @NonNull TitleLayoutBinding include13,
      @NonNull RecyclerView picGridView, @NonNull TextView tvCommentDetailLeader,
      @NonNull TextView tvCommentDetailName, @NonNull ExpandableTextView tvCommentDetailObjectives,
      @NonNull TextView tvCommentDetailReason, @NonNull TextView tvCommentDetailSatisfaction,
      @NonNull TextView tvCommentDetailState, @NonNull TextView tvCommentDetailTime) {
    this.rootView = rootView;
    this.btnAgainComment = btnAgainComment;
    this.include13 = include13;
    this.picGridView = picGridView;
    this.tvCommentDetailLeader = tvCommentDetailLeader;
    this.tvCommentDetailName = tvCommentDetailName;
    this.tvCommentDetailObjectives = tvCommentDetailObjectives;
    this.tvCommentDetailReason = tvCommentDetailReason;
    this.tvCommentDetailSatisfaction = tvCommentDetailSatisfaction;
    this.tvCommentDetailState = tvCommentDetailState;
    this.tvCommentDetailTime = tvCommentDetailTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the caller's attachToParent decides. When it is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_project_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectCommentDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_again_comment;
      Button btnAgainComment = rootView.findViewById(id);
      if (btnAgainComment == null) {
        break missingId;
      }

      id = R.id.include13;
      View include13 = rootView.findViewById(id);
      if (include13 == null) {
        break missingId;
      }
      // include13 is found as a plain View, and its sub-views are resolved by
      // TitleLayoutBinding.bind, not by the checks in this method.
      TitleLayoutBinding binding_include13 = TitleLayoutBinding.bind(include13);

      id = R.id.pic_gridView;
      RecyclerView picGridView = rootView.findViewById(id);
      if (picGridView == null) {
        break missingId;
      }

      id = R.id.tv_comment_detail_leader;
      TextView tvCommentDetailLeader = rootView.findViewById(id);
      if (tvCommentDetailLeader == null) {
        break missingId;
      }

      id = R.id.tv_comment_detail_name;
      TextView tvCommentDetailName = rootView.findViewById(id);
      if (tvCommentDetailName == null) {
        break missingId;
      }

      id = R.id.tv_comment_detail_objectives;
      // This view must be an ExpandableTextView from the expandabletextview library. A plain
      // TextView under this id fails the assignment.
      ExpandableTextView tvCommentDetailObjectives = rootView.findViewById(id);
      if (tvCommentDetailObjectives == null) {
        break missingId;
      }

      id = R.id.tv_comment_detail_reason;
      TextView tvCommentDetailReason = rootView.findViewById(id);
      if (tvCommentDetailReason == null) {
        break missingId;
      }

      id = R.id.tv_comment_detail_satisfaction;
      TextView tvCommentDetailSatisfaction = rootView.findViewById(id);
      if (tvCommentDetailSatisfaction == null) {
        break missingId;
      }

      id = R.id.tv_comment_detail_state;
      TextView tvCommentDetailState = rootView.findViewById(id);
      if (tvCommentDetailState == null) {
        break missingId;
      }

      id = R.id.tv_comment_detail_time;
      TextView tvCommentDetailTime = rootView.findViewById(id);
      if (tvCommentDetailTime == null) {
        break missingId;
      }

      return new ActivityProjectCommentDetailBinding((LinearLayout) rootView, btnAgainComment,
          binding_include13, picGridView, tvCommentDetailLeader, tvCommentDetailName,
          tvCommentDetailObjectives, tvCommentDetailReason, tvCommentDetailSatisfaction,
          tvCommentDetailState, tvCommentDetailTime);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, a layout
    // without btn_again_comment yields a message ending in id/btn_again_comment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
