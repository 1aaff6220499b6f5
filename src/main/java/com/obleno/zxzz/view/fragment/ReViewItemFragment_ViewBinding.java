/*
 * Puts the recycler, swipe layout and empty view from the inflated layout into
 * ReViewItemFragment's fields, and sets them back to null on unbind.
 */
package com.obleno.zxzz.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obleno.zxzz.R;

public class ReViewItemFragment_ViewBinding implements Unbinder {
  private ReViewItemFragment target;

  public ReViewItemFragment_ViewBinding(ReViewItemFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swipRefresh, "field 'swipRefresh'", SwipeRefreshLayout.class);
    // The empty view goes into the capitalised field Empty.
    target.Empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'Empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReViewItemFragment target = this.target;
    // Only one unbind is allowed; after it, target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.swipRefresh = null;
    target.Empty = null;
  }
}
