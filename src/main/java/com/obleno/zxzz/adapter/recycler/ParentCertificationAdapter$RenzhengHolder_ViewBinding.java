/*
 * Connects a RenzhengHolder to its item view. The constructor finds the view with id tv_content,
 * requires it to be a TextView and stores it in tvContent, and unbind sets that field back to
 * null. Unbinding twice throws IllegalStateException because the first call clears the target.
 */
package com.obleno.zxzz.adapter.recycler;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obleno.zxzz.R;

public class ParentCertificationAdapter$RenzhengHolder_ViewBinding implements Unbinder {
  private ParentCertificationAdapter.RenzhengHolder target;

  @UiThread
  public ParentCertificationAdapter$RenzhengHolder_ViewBinding(
      ParentCertificationAdapter.RenzhengHolder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentCertificationAdapter.RenzhengHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
