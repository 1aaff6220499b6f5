/*
 * Gives typed access to the views of the item_training_program_qd_rv layout: a LinearLayout root,
 * a LinearLayout with ID ll_qd_rv, and six TextViews. inflate builds the tree and bind resolves
 * the seven children in a fixed order before the private constructor stores them. bind also serves
 * callers that already hold an inflated tree.
 */
package com.obleno.uj_edcation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleno.uj_edcation.R;

public final class ItemTrainingProgramQdRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llQdRv;

  @NonNull
  public final TextView tvItemCourseEndTime;

  @NonNull
  public final TextView tvItemCourseHours;

  @NonNull
  public final TextView tvItemCourseName;

  @NonNull
  public final TextView tvItemCourseStartTime;

  @NonNull
  public final TextView tvItemCourseState;

  @NonNull
  public final TextView tvItemSignState;

  private ItemTrainingProgramQdRvBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llQdRv, @NonNull TextView tvItemCourseEndTime,
      @NonNull TextView tvItemCourseHours, @NonNull TextView tvItemCourseName,
      @NonNull TextView tvItemCourseStartTime, @NonNull TextView tvItemCourseState,
      @NonNull TextView tvItemSignState) {
    this.rootView = rootView;
    this.llQdRv = llQdRv;
    this.tvItemCourseEndTime = tvItemCourseEndTime;
    this.tvItemCourseHours = tvItemCourseHours;
    this.tvItemCourseName = tvItemCourseName;
    this.tvItemCourseStartTime = tvItemCourseStartTime;
    this.tvItemCourseState = tvItemCourseState;
    this.tvItemSignState = tvItemSignState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingProgramQdRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingProgramQdRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false lets the root receive layout params from
    // parent without being added to it. The addView below attaches only on request and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_training_program_qd_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingProgramQdRvBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and stop at the first null. If both tv_item_course_hours
    // and tv_item_sign_state are absent, only tv_item_course_hours is reported.
    missingId: {
      id = R.id.ll_qd_rv;
      // findViewById also matches the root view itself, so this lookup succeeds whether ll_qd_rv
      // is the root or a descendant.
      LinearLayout llQdRv = rootView.findViewById(id);
      if (llQdRv == null) {
        break missingId;
      }

      id = R.id.tv_item_course_end_time;
      TextView tvItemCourseEndTime = rootView.findViewById(id);
      if (tvItemCourseEndTime == null) {
        break missingId;
      }

      id = R.id.tv_item_course_hours;
      TextView tvItemCourseHours = rootView.findViewById(id);
      if (tvItemCourseHours == null) {
        break missingId;
      }

      id = R.id.tv_item_course_name;
      TextView tvItemCourseName = rootView.findViewById(id);
      if (tvItemCourseName == null) {
        break missingId;
      }

      id = R.id.tv_item_course_start_time;
      TextView tvItemCourseStartTime = rootView.findViewById(id);
      if (tvItemCourseStartTime == null) {
        break missingId;
      }

      id = R.id.tv_item_course_state;
      TextView tvItemCourseState = rootView.findViewById(id);
      if (tvItemCourseState == null) {
        break missingId;
      }

      id = R.id.tv_item_sign_state;
      TextView tvItemSignState = rootView.findViewById(id);
      if (tvItemSignState == null) {
        break missingId;
      }

      // Every field is non-null at this point, because each lookup above either found its view or
      // left the block. The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemTrainingProgramQdRvBinding((LinearLayout) rootView, llQdRv, tvItemCourseEndTime,
          tvItemCourseHours, tvItemCourseName, tvItemCourseStartTime, tvItemCourseState,
          tvItemSignState);
    }
    // A failure leaves no partial binding behind; the caller gets an exception instead of an
    // object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
