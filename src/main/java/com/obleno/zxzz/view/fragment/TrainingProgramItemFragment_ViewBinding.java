/*
 * Assigns the list, refresh layout and placeholder of TrainingProgramItemFragment from the
 * inflated layout by id, and nulls them again on unbind. Each lookup requires the view to exist
 * with the expected type, and a second unbind throws IllegalStateException.
 */
package com.obleno.zxzz.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obleno.zxzz.R;

public class TrainingProgramItemFragment_ViewBinding implements Unbinder {
  private TrainingProgramItemFragment target;

  @UiThread
  public TrainingProgramItemFragment_ViewBinding(TrainingProgramItemFragment target,
      View source) {
    this.target = target;

    // The quoted field name is used in the error raised when this id is missing or has another
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swipRefresh, "field 'swipRefresh'", SwipeRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingProgramItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.recyclerView = null;
    target.swipRefresh = null;
    target.empty = null;
  }
}
