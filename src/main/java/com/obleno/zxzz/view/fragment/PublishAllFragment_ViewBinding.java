/*
 * Puts the RecyclerView with id recycler into PublishAllFragment's recycler field and clears that
 * field on unbind.
 */
package com.obleno.zxzz.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obleno.zxzz.R;

public class PublishAllFragment_ViewBinding implements Unbinder {
  private PublishAllFragment target;

  public PublishAllFragment_ViewBinding(PublishAllFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PublishAllFragment target = this.target;
    // A second unbind throws, because the target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
