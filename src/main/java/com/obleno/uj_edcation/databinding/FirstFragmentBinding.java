/*
 * Wraps first_fragment's view tree: two activity texts, two notice texts and their container, the
 * area row and its text, search, the news list, its swipe-to-refresh wrapper and an included empty
 * view. bind resolves eleven IDs in a fixed order. It wraps the include in its own
 * LayoutEmptyBinding, and either returns a binding with every field set or throws, naming the
 * first missing ID. The inflate overloads only create the tree and then defer to bind.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.obleno.uj_edcation.R;

/**
 * Binding for first_fragment, the home tab: area, search, notices, activities and the news list,
 * with its empty view (an include of layout_empty).
 */
public final class FirstFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView active1;

  @NonNull
  public final TextView active2;

  @NonNull
  public final LinearLayout address;

  @NonNull
  public final TextView addressText;

  /**
   * A nested binding rather than a view; its root is reached through empty.getRoot().
   */
  @NonNull
  public final LayoutEmptyBinding empty;

  @NonNull
  public final TextView gonggao1;

  @NonNull
  public final TextView gonggao2;

  @NonNull
  public final LinearLayout gonggaoList;

  /**
   * Inside this class the simple name RecyclerView in an expression means this field (or the local
   * in bind), not the widget class, so static members of the class need their full name here.
   */
  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final TextView search;

  /**
   * Holds the news list; the refresh callback and the spinner state are handled by whoever owns
   * this binding.
   */
  @NonNull
  public final SwipeRefreshLayout swipRefresh;

  private FirstFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView active1, @NonNull TextView active2, @NonNull LinearLayout address, @NonNull TextView addressText, @NonNull LayoutEmptyBinding empty, @NonNull TextView gonggao1, @NonNull TextView gonggao2, @NonNull LinearLayout gonggaoList, @NonNull RecyclerView RecyclerView, @NonNull TextView search, @NonNull SwipeRefreshLayout swipRefresh) {
    this.rootView = rootView;
    this.active1 = active1;
    this.active2 = active2;
    this.address = address;
    this.addressText = addressText;
    this.empty = empty;
    this.gonggao1 = gonggao1;
    this.gonggao2 = gonggao2;
    this.gonggaoList = gonggaoList;
    this.RecyclerView = RecyclerView;
    this.search = search;
    this.swipRefresh = swipRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.first_fragment, parent, false);
    // A null parent with attachToParent true throws in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id set to the ID that failed, and the code after the block
    // reports it.
    missingId: {
      id = R.id.active_1;
      TextView active1 = rootView.findViewById(id);
      if (active1 == null) {
        break missingId;
      }

      id = R.id.active_2;
      TextView active2 = rootView.findViewById(id);
      if (active2 == null) {
        break missingId;
      }

      id = R.id.address;
      LinearLayout address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      // Looked up as a plain View because it is the root of an included layout; its own binding is
      // built next.
      id = R.id.empty;
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      // LayoutEmptyBinding.bind casts the view to LinearLayout. A wrong root type therefore throws
      // a ClassCastException here, before any later ID is checked.
      LayoutEmptyBinding binding_empty = LayoutEmptyBinding.bind(empty);

      id = R.id.gonggao_1;
      TextView gonggao1 = rootView.findViewById(id);
      if (gonggao1 == null) {
        break missingId;
      }

      id = R.id.gonggao_2;
      TextView gonggao2 = rootView.findViewById(id);
      if (gonggao2 == null) {
        break missingId;
      }

      id = R.id.gonggao_list;
      LinearLayout gonggaoList = rootView.findViewById(id);
      if (gonggaoList == null) {
        break missingId;
      }

      // The ID and the local share the name RecyclerView; from this point in bind, the bare name
      // refers to the local.
      id = R.id.RecyclerView;
      RecyclerView RecyclerView = rootView.findViewById(id);
      if (RecyclerView == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.swipRefresh;
      SwipeRefreshLayout swipRefresh = rootView.findViewById(id);
      if (swipRefresh == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root must be a LinearLayout for the
      // cast.
      return new FirstFragmentBinding((LinearLayout) rootView, active1, active2, address, addressText, binding_empty, gonggao1, gonggao2, gonggaoList, RecyclerView, search, swipRefresh);
    }
    // Converts the failing ID into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
