/*
 * Wraps four_fragment's view tree and holds fourteen required views: three ConstraintLayouts, two
 * ImageViews, three LinearLayouts and six TextViews, including shenfen and zhanghao. The two
 * inflate overloads create the tree, detached or added to a parent, and then call bind. bind is
 * the only place that calls the private constructor. It checks the IDs one by one in a fixed
 * order, so an instance exists only when every view was found. A missing view aborts with a
 * NullPointerException that carries that view's resource name.
 */
package com.obleno.uj_edcation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obleno.uj_edcation.R;

/**
 * Binding for four_fragment (the mine tab), with a LinearLayout root; every field is non-null.
 */
public final class FourFragmentBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is the view found for the ID of the same name; no field is ever null on a
   * constructed binding.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  /**
   * shenfen and zhanghao are plain TextViews here; their text is set by the code that owns this
   * binding.
   */
  @NonNull
  public final TextView shenfen;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView zhanghao;

  /**
   * Private: instances come only from bind, which passes a found view for every argument.
   */
  private FourFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ImageView imageView13,
      @NonNull ImageView imageView14, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6,
      @NonNull TextView shenfen, @NonNull TextView textView14, @NonNull TextView textView15,
      @NonNull TextView textView25, @NonNull TextView textView26, @NonNull TextView zhanghao) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.shenfen = shenfen;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.zhanghao = zhanghao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root's layout_* attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static FourFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FourFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so a parent only lends layout params, and any
    // attaching happens in one place below.
    View root = inflater.inflate(R.layout.four_fragment, parent, false);
    // Requires a non-null parent when true; addView on null throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FourFragmentBinding bind(@NonNull View rootView) {
    // After a break, id is the ID whose lookup returned null, and it is used for the message.
    int id;
    // Lookups follow this order. If several IDs are absent, only the first in this order is
    // reported; the others are never checked.
    missingId: {
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = rootView.findViewById(id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = rootView.findViewById(id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = rootView.findViewById(id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = rootView.findViewById(id);
      if (linearLayout6 == null) {
        break missingId;
      }

      // Looked up like every other view: a null result jumps straight past the remaining lookups.
      id = R.id.shenfen;
      TextView shenfen = rootView.findViewById(id);
      if (shenfen == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = rootView.findViewById(id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = rootView.findViewById(id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.zhanghao;
      TextView zhanghao = rootView.findViewById(id);
      if (zhanghao == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails.
      return new FourFragmentBinding((LinearLayout) rootView, constraintLayout2, constraintLayout3,
          constraintLayout4, imageView13, imageView14, linearLayout4, linearLayout5, linearLayout6,
          shenfen, textView14, textView15, textView25, textView26, zhanghao);
    }
    // Runs only after a break, so id is the one whose lookup failed; getResourceName gives its
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than returning null, so callers never hold a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
