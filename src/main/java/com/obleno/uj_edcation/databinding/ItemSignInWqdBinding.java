/*
 * Binds the item_sign_in_wqd layout, a CardView holding two LinearLayouts and five TextViews, to
 * typed final fields. Either inflate overload builds the tree and passes it to bind, and a caller
 * can also pass a tree it already holds straight to bind. bind resolves each child by id in a
 * fixed order and returns an instance only when every view was found; otherwise it throws, naming
 * the first id that was missing.
 */
package com.obleno.uj_edcation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obleno.uj_edcation.R;

public final class ItemSignInWqdBinding implements ViewBinding {
  /**
   * The view passed to bind, stored after the cast to CardView so getRoot can return that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llCourseName;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final TextView tvTrainItemCourseName;

  @NonNull
  public final TextView tvTrainItemEndTime;

  @NonNull
  public final TextView tvTrainItemName;

  @NonNull
  public final TextView tvTrainItemStartTime;

  @NonNull
  public final TextView tvTrainItemState;

  private ItemSignInWqdBinding(@NonNull CardView rootView, @NonNull LinearLayout llCourseName,
      @NonNull LinearLayout llStartTime, @NonNull TextView tvTrainItemCourseName,
      @NonNull TextView tvTrainItemEndTime, @NonNull TextView tvTrainItemName,
      @NonNull TextView tvTrainItemStartTime, @NonNull TextView tvTrainItemState) {
    this.rootView = rootView;
    this.llCourseName = llCourseName;
    this.llStartTime = llStartTime;
    this.tvTrainItemCourseName = tvTrainItemCourseName;
    this.tvTrainItemEndTime = tvTrainItemEndTime;
    this.tvTrainItemName = tvTrainItemName;
    this.tvTrainItemStartTime = tvTrainItemStartTime;
    this.tvTrainItemState = tvTrainItemState;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignInWqdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the XML root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInWqdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the root itself is returned; the parent is only used to create
    // suitable layout parameters for it.
    View root = inflater.inflate(R.layout.item_sign_in_wqd, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInWqdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still set to that
    // lookup. For example, if ll_start_time is absent, ll_course_name was found first, and the
    // message names ll_start_time.
    missingId: {
      id = R.id.ll_course_name;
      // findViewById also matches rootView itself and returns the first view in the subtree with
      // this id.
      LinearLayout llCourseName = rootView.findViewById(id);
      if (llCourseName == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      LinearLayout llStartTime = rootView.findViewById(id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.tv_train_item_course_name;
      TextView tvTrainItemCourseName = rootView.findViewById(id);
      if (tvTrainItemCourseName == null) {
        break missingId;
      }

      id = R.id.tv_train_item_end_time;
      TextView tvTrainItemEndTime = rootView.findViewById(id);
      if (tvTrainItemEndTime == null) {
        break missingId;
      }

      id = R.id.tv_train_item_name;
      TextView tvTrainItemName = rootView.findViewById(id);
      if (tvTrainItemName == null) {
        break missingId;
      }

      id = R.id.tv_train_item_start_time;
      TextView tvTrainItemStartTime = rootView.findViewById(id);
      if (tvTrainItemStartTime == null) {
        break missingId;
      }

      id = R.id.tv_train_item_state;
      TextView tvTrainItemState = rootView.findViewById(id);
      if (tvTrainItemState == null) {
        break missingId;
      }

      // Reached only when all seven views exist. Throws ClassCastException if bind was given a
      // root that is not a CardView.
      return new ItemSignInWqdBinding((CardView) rootView, llCourseName, llStartTime,
          tvTrainItemCourseName, tvTrainItemEndTime, tvTrainItemName, tvTrainItemStartTime,
          tvTrainItemState);
    }
    // Converts the failed id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
