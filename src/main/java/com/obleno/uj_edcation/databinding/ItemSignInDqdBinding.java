/*
 * Binds the item_sign_in_dqd layout, whose CardView root holds a button, a LinearLayout and six
 * TextViews, to typed final fields. Either inflate overload builds the tree and passes it to bind,
 * and a caller can also pass an existing tree to bind directly. bind looks up each child in a
 * fixed order and either returns a complete instance or throws on the first view it cannot find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obleno.uj_edcation.R;

public final class ItemSignInDqdBinding implements ViewBinding {
  /**
   * The view given to bind, kept as a CardView so getRoot returns it with that type.
   */
  @NonNull
  private final CardView rootView;

  /**
   * 签到按钮
   */
  @NonNull
  public final Button btnToSign;

  @NonNull
  public final LinearLayout llCourseName;

  @NonNull
  public final TextView tvTrainItemCourseName;

  @NonNull
  public final TextView tvTrainItemEndTime;

  @NonNull
  public final TextView tvTrainItemLeader;

  @NonNull
  public final TextView tvTrainItemName;

  @NonNull
  public final TextView tvTrainItemStartTime;

  @NonNull
  public final TextView tvTrainItemState;

  private ItemSignInDqdBinding(@NonNull CardView rootView, @NonNull Button btnToSign,
      @NonNull LinearLayout llCourseName, @NonNull TextView tvTrainItemCourseName,
      @NonNull TextView tvTrainItemEndTime, @NonNull TextView tvTrainItemLeader,
      @NonNull TextView tvTrainItemName, @NonNull TextView tvTrainItemStartTime,
      @NonNull TextView tvTrainItemState) {
    this.rootView = rootView;
    this.btnToSign = btnToSign;
    this.llCourseName = llCourseName;
    this.tvTrainItemCourseName = tvTrainItemCourseName;
    this.tvTrainItemEndTime = tvTrainItemEndTime;
    this.tvTrainItemLeader = tvTrainItemLeader;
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
  public static ItemSignInDqdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_ attributes on the root in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInDqdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the root view is returned. The parent, if given, only
    // shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.item_sign_in_dqd, parent, false);
    // attachToParent set to true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInDqdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id stays declared outside the labeled block so the error path knows which lookup failed. For
    // example, if tv_train_item_leader is missing, the four views before it were found and the
    // message names tv_train_item_leader, even if later ids are also missing.
    missingId: {
      id = R.id.btn_to_sign;
      // findViewById searches the root and its whole subtree and returns the first match, so a
      // repeated id binds the first view found.
      Button btnToSign = rootView.findViewById(id);
      if (btnToSign == null) {
        break missingId;
      }

      id = R.id.ll_course_name;
      LinearLayout llCourseName = rootView.findViewById(id);
      if (llCourseName == null) {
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

      id = R.id.tv_train_item_leader;
      TextView tvTrainItemLeader = rootView.findViewById(id);
      if (tvTrainItemLeader == null) {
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

      // Runs only after all eight lookups succeeded. The cast throws ClassCastException if the
      // root is not a CardView.
      return new ItemSignInDqdBinding((CardView) rootView, btnToSign, llCourseName,
          tvTrainItemCourseName, tvTrainItemEndTime, tvTrainItemLeader, tvTrainItemName,
          tvTrainItemStartTime, tvTrainItemState);
    }
    // getResourceName gives the package:type/entry name of the failed id, so the exception names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
