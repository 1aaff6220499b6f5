/*
 * Gives typed access to the layout_yonghuxieyi views under a LinearLayout root: the TextViews exit
 * and tong_yi and a QMUIQQFaceView from the QMUI library. inflate builds the tree, and bind looks
 * up exit, qqfaceView and tong_yi in that order, building the binding only once all three are
 * found.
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
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

public final class LayoutYonghuxieyiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exit;

  @NonNull
  public final QMUIQQFaceView qqfaceView;

  @NonNull
  public final TextView tongYi;

  private LayoutYonghuxieyiBinding(@NonNull LinearLayout rootView, @NonNull TextView exit,
      @NonNull QMUIQQFaceView qqfaceView, @NonNull TextView tongYi) {
    this.rootView = rootView;
    this.exit = exit;
    this.qqfaceView = qqfaceView;
    this.tongYi = tongYi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYonghuxieyiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYonghuxieyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_yonghuxieyi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYonghuxieyiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exit;
      TextView exit = rootView.findViewById(id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.qqfaceView;
      // The view under this ID must be a QMUIQQFaceView, or the assignment throws ClassCastException.
      QMUIQQFaceView qqfaceView = rootView.findViewById(id);
      if (qqfaceView == null) {
        break missingId;
      }

      id = R.id.tong_yi;
      TextView tongYi = rootView.findViewById(id);
      if (tongYi == null) {
        break missingId;
      }

      // Each field is non-null here, and the order of the checks decides the message: with exit
      // and tong_yi both absent, only exit is reported. The root cast needs a LinearLayout.
      return new LayoutYonghuxieyiBinding((LinearLayout) rootView, exit, qqfaceView, tongYi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
