/*
 * Binds GongGaoDetialActivity's annotated views and click handlers to views found under a root
 * view, and undoes this in unbind. The share icon and the imageView2 view both forward clicks
 * through DebouncingOnClickListener to target.onClick. Those two views are kept in fields so that
 * unbind can remove their listeners.
 */
package com.obleno.zxzz.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obleno.zxzz.R;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

public class GongGaoDetialActivity_ViewBinding implements Unbinder {
  private GongGaoDetialActivity target;

  private View shareView;

  private View imageView2View;

  @UiThread
  public GongGaoDetialActivity_ViewBinding(GongGaoDetialActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GongGaoDetialActivity_ViewBinding(final GongGaoDetialActivity target, View source) {
    this.target = target;

    View view;
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.qmuiWebView = Utils.findRequiredViewAsType(source, R.id.qmui_webView, "field 'qmuiWebView'", QMUIWebView.class);
    // share is both a field and a click source, so it is found as a plain View first, then cast
    // for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imageView2 has no field in the activity, only the click method, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.imageView2, "method 'onClick'");
    imageView2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GongGaoDetialActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView6 = null;
    target.title = null;
    target.time = null;
    target.qmuiWebView = null;
    target.share = null;

    // Listeners are removed so the views no longer call into the released activity.
    shareView.setOnClickListener(null);
    shareView = null;
    imageView2View.setOnClickListener(null);
    imageView2View = null;
  }
}
