/*
 * Binds seven view fields of MessageDetialActivity by id from a root view and clears them again on
 * unbind. Each lookup is required and checked against the field's type.
 */
package com.obleno.zxzz.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obleno.zxzz.R;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

/**
 * Wires MessageDetialActivity's seven view fields. No click handlers are bound here; the activity
 * sets its listeners itself.
 */
public class MessageDetialActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so a second unbind is caught.
   */
  private MessageDetialActivity target;

  @UiThread
  public MessageDetialActivity_ViewBinding(MessageDetialActivity target) {
    // With no root given, views are looked up in the activity's window decor view, so the content
    // view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetialActivity_ViewBinding(MessageDetialActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing from the layout or has another type.
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.jigou = Utils.findRequiredViewAsType(source, R.id.jigou, "field 'jigou'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", QMUIWebView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetialActivity target = this.target;
    // A second call throws instead of clearing a target that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so the views are no longer reachable through them after
    // unbind.
    target.imageView2 = null;
    target.textView6 = null;
    target.title = null;
    target.jigou = null;
    target.time = null;
    target.webView = null;
    target.recyclerView = null;
  }
}
