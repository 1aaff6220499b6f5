/*
 * Gives typed access to the layout_payment views under a FrameLayout root: a RecyclerView, an
 * included empty layout wrapped as LayoutEmptyBinding, and a SwipeRefreshLayout. inflate builds
 * the tree, and bind checks the three IDs in order, wrapping the empty view before constructing
 * the binding.
 */
package com.obleno.uj_edcation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.obleno.uj_edcation.R;

public final class LayoutPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field shares the name RecyclerView with its type. Java reads the name as the type only
   * where a type is expected, so in bind, once the local of the same name is declared,
   * RecyclerView refers to the variable.
   */
  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final LayoutEmptyBinding empty;

  @NonNull
  public final SwipeRefreshLayout swipRefresh;

  private LayoutPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView RecyclerView, @NonNull LayoutEmptyBinding empty,
      @NonNull SwipeRefreshLayout swipRefresh) {
    this.rootView = rootView;
    this.RecyclerView = RecyclerView;
    this.empty = empty;
    this.swipRefresh = swipRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only gives layout params.
    View root = inflater.inflate(R.layout.layout_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.RecyclerView;
      RecyclerView RecyclerView = rootView.findViewById(id);
      if (RecyclerView == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      // The empty view is wrapped before swipRefresh is looked up, so LayoutEmptyBinding.bind runs
      // even when a later lookup then fails.
      LayoutEmptyBinding binding_empty = LayoutEmptyBinding.bind(empty);

      id = R.id.swipRefresh;
      SwipeRefreshLayout swipRefresh = rootView.findViewById(id);
      if (swipRefresh == null) {
        break missingId;
      }

      return new LayoutPaymentBinding((FrameLayout) rootView, RecyclerView, binding_empty,
          swipRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
