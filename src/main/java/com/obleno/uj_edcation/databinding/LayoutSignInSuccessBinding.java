/*
 * Gives typed access to the layout_sign_in_success views: a Button btn and a TextView tv_time
 * under a RelativeLayout root. inflate builds the tree, and bind requires both children, throwing
 * with the resource name of the first one absent.
 */
package com.obleno.uj_edcation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleno.uj_edcation.R;

public final class LayoutSignInSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final TextView tvTime;

  private LayoutSignInSuccessBinding(@NonNull RelativeLayout rootView, @NonNull Button btn,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btn = btn;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignInSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and lacks parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignInSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sign_in_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignInSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn;
      // The Button type is enforced at this assignment. A view of another class under btn throws
      // ClassCastException rather than the missing-view error.
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root passed in must itself be a RelativeLayout. If btn exists but tv_time does not,
      // the thrown message names tv_time.
      return new LayoutSignInSuccessBinding((RelativeLayout) rootView, btn, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
