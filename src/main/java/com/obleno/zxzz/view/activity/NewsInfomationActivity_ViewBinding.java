package com.obleno.zxzz.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obleno.zxzz.R;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

/**
 * Fills NewsInfomationActivity's view fields from a root view and wires both the share button and
 * imageView2 to target.onClick. The clicks go through DebouncingOnClickListener, which drops a
 * click that comes right after another. The two clickable views are kept so unbind can remove
 * their listeners. unbind nulls target first, so a second call throws IllegalStateException.
 */
public class NewsInfomationActivity_ViewBinding implements Unbinder {
  private NewsInfomationActivity target;

  private View viewShare;

  private View viewImageView2;

  public NewsInfomationActivity_ViewBinding(NewsInfomationActivity target) {
    // With no root view given, the activity's whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  public NewsInfomationActivity_ViewBinding(final NewsInfomationActivity target, View source) {
    this.target = target;

    View view;
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.textView17 = Utils.findRequiredViewAsType(source, R.id.textView17, "field 'textView17'", TextView.class);
    target.textView34 = Utils.findRequiredViewAsType(source, R.id.textView34, "field 'textView34'", TextView.class);
    target.textView35 = Utils.findRequiredViewAsType(source, R.id.textView35, "field 'textView35'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.qmui_webView, "field 'webView'", QMUIWebView.class);
    target.filesRC = Utils.findRequiredViewAsType(source, R.id.fileRecycler, "field 'filesRC'", RecyclerView.class);
    // The share view is both a field and a click source, so it is fetched once, cast for the
    // field, and given a listener.
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // imageView2 has no field here; only its click is wired, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.imageView2, "method 'onClick'");
    viewImageView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NewsInfomationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView6 = null;
    target.textView17 = null;
    target.textView34 = null;
    target.textView35 = null;
    target.webView = null;
    target.filesRC = null;
    target.share = null;

    // Removing the listeners drops their reference to the activity held by these views.
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewImageView2.setOnClickListener(null);
    viewImageView2 = null;
  }
}
