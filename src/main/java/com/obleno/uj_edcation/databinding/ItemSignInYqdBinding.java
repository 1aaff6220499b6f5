/*
 * Binds the item_sign_in_yqd layout, a CardView holding one LinearLayout and six TextViews, to
 * typed final fields. Either inflate overload builds the tree and passes it to bind, and a caller
 * can also pass an existing tree to bind. bind finds each child by id in a fixed order, so it
 * either returns an instance with no null field or throws for the first view it cannot find.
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

/**
 * 已签到界面的Item
 */
public final class ItemSignInYqdBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CardView and returned as is by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llCourseName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTrainItemCourseName;

  @NonNull
  public final TextView tvTrainItemLocation;

  @NonNull
  public final TextView tvTrainItemName;

  @NonNull
  public final TextView tvTrainItemState;

  @NonNull
  public final TextView tvTrainItemTime;

  private ItemSignInYqdBinding(@NonNull CardView rootView, @NonNull LinearLayout llCourseName,
      @NonNull TextView tvStatus, @NonNull TextView tvTrainItemCourseName,
      @NonNull TextView tvTrainItemLocation, @NonNull TextView tvTrainItemName,
      @NonNull TextView tvTrainItemState, @NonNull TextView tvTrainItemTime) {
    this.rootView = rootView;
    this.llCourseName = llCourseName;
    this.tvStatus = tvStatus;
    this.tvTrainItemCourseName = tvTrainItemCourseName;
    this.tvTrainItemLocation = tvTrainItemLocation;
    this.tvTrainItemName = tvTrainItemName;
    this.tvTrainItemState = tvTrainItemState;
    this.tvTrainItemTime = tvTrainItemTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignInYqdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent discards the layout_ attributes on the XML root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInYqdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the root view is what comes back. The parent only helps
    // build its layout parameters.
    View root = inflater.inflate(R.layout.item_sign_in_yqd, parent, false);
    // A null parent with attachToParent set to true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInYqdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds the id of the lookup being tried, so a break leaves it naming the failed view. For
    // example, if tv_status is absent, ll_course_name was found before it and the message names
    // tv_status, even when later views are also missing.
    missingId: {
      id = R.id.ll_course_name;
      // findViewById checks rootView and every descendant, returning the first view with a
      // matching id.
      LinearLayout llCourseName = rootView.findViewById(id);
      if (llCourseName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_train_item_course_name;
      TextView tvTrainItemCourseName = rootView.findViewById(id);
      if (tvTrainItemCourseName == null) {
        break missingId;
      }

      id = R.id.tv_train_item_location;
      TextView tvTrainItemLocation = rootView.findViewById(id);
      if (tvTrainItemLocation == null) {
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

      id = R.id.tv_train_item_time;
      TextView tvTrainItemTime = rootView.findViewById(id);
      if (tvTrainItemTime == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeeded. The cast throws ClassCastException if the
      // root is not a CardView.
      return new ItemSignInYqdBinding((CardView) rootView, llCourseName, tvStatus,
          tvTrainItemCourseName, tvTrainItemLocation, tvTrainItemName, tvTrainItemState,
          tvTrainItemTime);
    }
    // Maps the failed id to its package:type/entry resource name so the exception shows which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
