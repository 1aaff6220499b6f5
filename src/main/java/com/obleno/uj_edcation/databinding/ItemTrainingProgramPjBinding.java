/*
 * Gives typed access to the views of the item_training_program_pj layout, whose root is a
 * RelativeLayout. Both inflate overloads build the view tree and pass its root to bind. bind finds
 * every required child by ID, wraps the included empty view with LayoutEmptyBinding.bind, and only
 * then calls the private constructor. bind can also be called directly on a tree that is already
 * inflated, and the final fields tie the binding to that one tree.
 */
package com.obleno.uj_edcation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleno.uj_edcation.R;

public final class ItemTrainingProgramPjBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutEmptyBinding empty;

  @NonNull
  public final LinearLayout llItemState;

  @NonNull
  public final RelativeLayout rlItemCommentState;

  @NonNull
  public final RelativeLayout rlItemReviewState;

  @NonNull
  public final TextView tvItemCommentState;

  @NonNull
  public final TextView tvItemReviewState;

  private ItemTrainingProgramPjBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutEmptyBinding empty, @NonNull LinearLayout llItemState,
      @NonNull RelativeLayout rlItemCommentState, @NonNull RelativeLayout rlItemReviewState,
      @NonNull TextView tvItemCommentState, @NonNull TextView tvItemReviewState) {
    this.rootView = rootView;
    this.empty = empty;
    this.llItemState = llItemState;
    this.rlItemCommentState = rlItemCommentState;
    this.rlItemReviewState = rlItemReviewState;
    this.tvItemCommentState = tvItemCommentState;
    this.tvItemReviewState = tvItemReviewState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingProgramPjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingProgramPjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so parent only supplies layout
    // params. Attaching happens in the addView call below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_training_program_pj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingProgramPjBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id before searching. The first null result therefore breaks
    // out of this block with id naming that view, and the views after it are never looked up.
    missingId: {
      id = R.id.empty;
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      LayoutEmptyBinding binding_empty = LayoutEmptyBinding.bind(empty);

      id = R.id.ll_item_state;
      LinearLayout llItemState = rootView.findViewById(id);
      if (llItemState == null) {
        break missingId;
      }

      id = R.id.rl_item_comment_state;
      RelativeLayout rlItemCommentState = rootView.findViewById(id);
      if (rlItemCommentState == null) {
        break missingId;
      }

      id = R.id.rl_item_review_state;
      RelativeLayout rlItemReviewState = rootView.findViewById(id);
      if (rlItemReviewState == null) {
        break missingId;
      }

      id = R.id.tv_item_comment_state;
      TextView tvItemCommentState = rootView.findViewById(id);
      if (tvItemCommentState == null) {
        break missingId;
      }

      id = R.id.tv_item_review_state;
      TextView tvItemReviewState = rootView.findViewById(id);
      if (tvItemReviewState == null) {
        break missingId;
      }

      return new ItemTrainingProgramPjBinding((RelativeLayout) rootView, binding_empty, llItemState,
          rlItemCommentState, rlItemReviewState, tvItemCommentState, tvItemReviewState);
    }
    // getResourceName turns the int ID into its full package:id/entry name. A missing
    // tv_item_review_state thus gives a message ending in id/tv_item_review_state, reported as a
    // NullPointerException rather than as a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
