/*
 * Connects a WeeksHolder's weekText, benzhou and week fields to the views with matching ids inside
 * the row, and unbind sets them back to null.
 */
package com.obleno.zxzz.adapter.recycler;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obleno.zxzz.R;

public class WeeksAdapter$WeeksHolder_ViewBinding implements Unbinder {
  private WeeksAdapter.WeeksHolder target;

  public WeeksAdapter$WeeksHolder_ViewBinding(WeeksAdapter.WeeksHolder target, View source) {
    this.target = target;

    target.weekText = Utils.findRequiredViewAsType(source, R.id.week_text, "field 'weekText'", TextView.class);
    target.benzhou = Utils.findRequiredViewAsType(source, R.id.benzhou, "field 'benzhou'", TextView.class);
    target.week = Utils.findRequiredViewAsType(source, R.id.week, "field 'week'", CardView.class);
  }

  @Override
  public void unbind() {
    WeeksAdapter.WeeksHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weekText = null;
    target.benzhou = null;
    target.week = null;
  }
}
