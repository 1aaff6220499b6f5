/*
 * Wraps the view tree of activity_select_address and keeps references to its clear and confirm
 * texts and its three list columns, qu, sheng and shi. Inflating builds the tree detached,
 * optionally adds it to a parent, and passes it to bind. bind resolves all five IDs in a fixed
 * order and either builds the binding or throws, naming the first ID it could not find.
 */
package com.obleno.uj_edcation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obleno.uj_edcation.R;

/**
 * Binding for activity_select_address: province, city and area columns, clear and confirm. The title
 * bar comes from an include without an id, so it has no field here.
 */
public final class ActivitySelectAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clear;

  @NonNull
  public final TextView confirm;

  /**
   * The three RecyclerView fields are the bare widgets; their adapters and layout managers are set
   * elsewhere.
   */
  @NonNull
  public final RecyclerView qu;

  @NonNull
  public final RecyclerView sheng;

  @NonNull
  public final RecyclerView shi;

  private ActivitySelectAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView clear, @NonNull TextView confirm, @NonNull RecyclerView qu, @NonNull RecyclerView sheng, @NonNull RecyclerView shi) {
    this.rootView = rootView;
    this.clear = clear;
    this.confirm = confirm;
    this.qu = qu;
    this.sheng = sheng;
    this.shi = shi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only provides layout params; with a null parent, the
    // root's layout_* attributes have no parent to apply to.
    View root = inflater.inflate(R.layout.activity_select_address, parent, false);
    // attachToParent with a null parent fails here in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAddressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order clear, confirm, qu, sheng, shi. If both qu and shi are absent, only
    // qu appears in the message.
    missingId: {
      id = R.id.clear;
      TextView clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.qu;
      RecyclerView qu = rootView.findViewById(id);
      if (qu == null) {
        break missingId;
      }

      id = R.id.sheng;
      RecyclerView sheng = rootView.findViewById(id);
      if (sheng == null) {
        break missingId;
      }

      id = R.id.shi;
      RecyclerView shi = rootView.findViewById(id);
      if (shi == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view, so every field of the binding is
      // non-null; the root must also be a LinearLayout for this cast.
      return new ActivitySelectAddressBinding((LinearLayout) rootView, clear, confirm, qu, sheng, shi);
    }
    // id holds the ID whose lookup broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
