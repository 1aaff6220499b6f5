/*
 * Wraps the item_project_comment layout so callers reach its thirteen child views through typed
 * final fields instead of repeated lookups. Either inflate overload builds the view tree and
 * passes it to bind, or a caller can pass an existing tree straight to bind. bind resolves every
 * child by id and then either returns a fully populated instance or throws, so a returned object
 * never holds a null field. The root of the tree must be a CardView, because bind casts it.
 */
package com.obleno.uj_edcation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obleno.uj_edcation.R;

/**
 * 项目评论的item
 */
public final class ItemProjectCommentBinding implements ViewBinding {
  /**
   * Holds the exact view given to bind, typed as the CardView it was cast to, so getRoot can
   * return it without another cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnAgainComment;

  /**
   * 待评论按钮
   */
  @NonNull
  public final Button btnComment;

  @NonNull
  public final LinearLayout llCommentTime;

  @NonNull
  public final LinearLayout llProjectCommentItem;

  @NonNull
  public final LinearLayout llTrainItemState;

  /**
   * 培训整体满意度
   */
  @NonNull
  public final LinearLayout llTrainUserSatisfaction;

  /**
   * 未提交评论时 显示
   */
  @NonNull
  public final RelativeLayout rlComment;

  /**
   * 时间
   */
  @NonNull
  public final TextView tvCommentTime;

  /**
   * 已提交评论 显示提示
   */
  @NonNull
  public final TextView tvToast;

  @NonNull
  public final TextView tvTrainItemCommentState;

  /**
   * 课程名称
   */
  @NonNull
  public final TextView tvTrainItemName;

  /**
   * 报名状态
   */
  @NonNull
  public final TextView tvTrainItemState;

  /**
   * 满意度
   */
  @NonNull
  public final TextView tvTrainUserSatisfaction;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked every
   * argument for null.
   */
  private ItemProjectCommentBinding(@NonNull CardView rootView, @NonNull Button btnAgainComment,
      @NonNull Button btnComment, @NonNull LinearLayout llCommentTime,
      @NonNull LinearLayout llProjectCommentItem, @NonNull LinearLayout llTrainItemState,
      @NonNull LinearLayout llTrainUserSatisfaction, @NonNull RelativeLayout rlComment,
      @NonNull TextView tvCommentTime, @NonNull TextView tvToast,
      @NonNull TextView tvTrainItemCommentState, @NonNull TextView tvTrainItemName,
      @NonNull TextView tvTrainItemState, @NonNull TextView tvTrainUserSatisfaction) {
    this.rootView = rootView;
    this.btnAgainComment = btnAgainComment;
    this.btnComment = btnComment;
    this.llCommentTime = llCommentTime;
    this.llProjectCommentItem = llProjectCommentItem;
    this.llTrainItemState = llTrainItemState;
    this.llTrainUserSatisfaction = llTrainUserSatisfaction;
    this.rlComment = rlComment;
    this.tvCommentTime = tvCommentTime;
    this.tvToast = tvToast;
    this.tvTrainItemCommentState = tvTrainItemCommentState;
    this.tvTrainItemName = tvTrainItemName;
    this.tvTrainItemState = tvTrainItemState;
    this.tvTrainUserSatisfaction = tvTrainUserSatisfaction;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so any layout_ attributes on the root in the XML are ignored; use
    // the three-argument overload when the future container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the inflated root comes back rather than
    // the parent, while the parent still supplies fitting layout parameters.
    View root = inflater.inflate(R.layout.item_project_comment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a lookup fails the root has already been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemProjectCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is declared before this labeled block so that after a break it still holds the id that
    // failed. Lookups run in a fixed order and stop at the first miss: if btn_comment is absent,
    // btn_again_comment was already found, the exception names btn_comment, and any later missing
    // views go unreported.
    missingId: {
      id = R.id.btn_again_comment;
      // findViewById searches rootView and all its descendants and returns the first match it
      // reaches, so a duplicated id binds whichever view comes first.
      Button btnAgainComment = rootView.findViewById(id);
      if (btnAgainComment == null) {
        break missingId;
      }

      id = R.id.btn_comment;
      Button btnComment = rootView.findViewById(id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.ll_comment_time;
      LinearLayout llCommentTime = rootView.findViewById(id);
      if (llCommentTime == null) {
        break missingId;
      }

      id = R.id.ll_project_comment_item;
      LinearLayout llProjectCommentItem = rootView.findViewById(id);
      if (llProjectCommentItem == null) {
        break missingId;
      }

      id = R.id.ll_train_item_state;
      LinearLayout llTrainItemState = rootView.findViewById(id);
      if (llTrainItemState == null) {
        break missingId;
      }

      id = R.id.ll_train_user_satisfaction;
      LinearLayout llTrainUserSatisfaction = rootView.findViewById(id);
      if (llTrainUserSatisfaction == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = rootView.findViewById(id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = rootView.findViewById(id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_toast;
      TextView tvToast = rootView.findViewById(id);
      if (tvToast == null) {
        break missingId;
      }

      id = R.id.tv_train_item_comment_state;
      TextView tvTrainItemCommentState = rootView.findViewById(id);
      if (tvTrainItemCommentState == null) {
        break missingId;
      }

      id = R.id.tv_train_item_name;
      TextView tvTrainItemName = rootView.findViewById(id);
      if (tvTrainItemName == null) {
        break missingId;
      }

      id = R.id.tv_train_item_state;
      TextView tvTrainItemState = rootView.findViewById(id);
      if (tvTrainItemState == null) {
        break missingId;
      }

      id = R.id.tv_train_user_satisfaction;
      TextView tvTrainUserSatisfaction = rootView.findViewById(id);
      if (tvTrainUserSatisfaction == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // bind is handed a root that is not a CardView.
      return new ItemProjectCommentBinding((CardView) rootView, btnAgainComment, btnComment,
          llCommentTime, llProjectCommentItem, llTrainItemState, llTrainUserSatisfaction, rlComment,
          tvCommentTime, tvToast, tvTrainItemCommentState, tvTrainItemName, tvTrainItemState,
          tvTrainUserSatisfaction);
    }
    // Turns the failing numeric id into its resource name, in package:type/entry form, for example
    // one ending in id/tv_toast, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
