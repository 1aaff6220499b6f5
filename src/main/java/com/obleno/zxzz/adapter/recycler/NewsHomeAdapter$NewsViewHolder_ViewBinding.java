/*
 * Connects a NewsViewHolder to its item view by looking up the views with ids title, image, jigou
 * and time. Each one is checked against the expected TextView or RoundedImageView type and stored
 * in the matching holder field. unbind clears all four fields and drops the holder reference, so
 * calling it a second time throws IllegalStateException.
 */
package com.obleno.zxzz.adapter.recycler;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obleno.zxzz.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class NewsHomeAdapter$NewsViewHolder_ViewBinding implements Unbinder {
  private NewsHomeAdapter.NewsViewHolder target;

  @UiThread
  public NewsHomeAdapter$NewsViewHolder_ViewBinding(NewsHomeAdapter.NewsViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
    target.jigou = Utils.findRequiredViewAsType(source, R.id.jigou, "field 'jigou'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsHomeAdapter.NewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.image = null;
    target.jigou = null;
    target.time = null;
  }
}
