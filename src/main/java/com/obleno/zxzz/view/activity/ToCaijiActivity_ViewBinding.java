/*
 * Binds ToCaijiActivity's views with ButterKnife and sends every click on the bound clickable
 * views to the activity's single onClick(View). The two-argument constructor looks up each view
 * under a given root view, stores it in a field of the activity, and attaches a debounced click
 * listener. unbind reverses this: it clears the activity's fields and the listeners, and it may be
 * called only once.
 */
package com.obleno.zxzz.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obleno.zxzz.R;

public class ToCaijiActivity_ViewBinding implements Unbinder {
  private ToCaijiActivity target;

  /**
   * These view fields keep the clickable views here, so that unbind can remove their listeners
   * after the activity's fields are already cleared.
   */
  private View view7f0905d9;

  private View view7f0905da;

  private View view7f0905db;

  private View view7f09022c;

  private View view7f09044f;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must be set
   * before this runs.
   */
  public ToCaijiActivity_ViewBinding(ToCaijiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToCaijiActivity_ViewBinding(final ToCaijiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different class, and
    // puts the quoted description in the error message.
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhengmian_img, "field 'zhengmianImg' and method 'onClick'");
    target.zhengmianImg = Utils.castView(view, R.id.zhengmian_img, "field 'zhengmianImg'", ImageView.class);
    view7f0905d9 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, and onClick
    // has to tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textView84 = Utils.findRequiredViewAsType(source, R.id.textView84, "field 'textView84'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhengmian_img_1, "field 'zhengmianImg1' and method 'onClick'");
    target.zhengmianImg1 = Utils.castView(view, R.id.zhengmian_img_1, "field 'zhengmianImg1'", ImageView.class);
    view7f0905da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textView94 = Utils.findRequiredViewAsType(source, R.id.textView94, "field 'textView94'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhengmian_img_2, "field 'zhengmianImg2' and method 'onClick'");
    target.zhengmianImg2 = Utils.castView(view, R.id.zhengmian_img_2, "field 'zhengmianImg2'", ImageView.class);
    view7f0905db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textView104 = Utils.findRequiredViewAsType(source, R.id.textView104, "field 'textView104'", TextView.class);
    // The back image and the submit view get only a click listener and no activity field, so they
    // are kept only here.
    view = Utils.findRequiredView(source, R.id.imageView2, "method 'onClick'");
    view7f09022c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    view7f09044f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind call fail with the exception below.
    ToCaijiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView6 = null;
    target.zhengmianImg = null;
    target.textView84 = null;
    target.zhengmianImg1 = null;
    target.textView94 = null;
    target.zhengmianImg2 = null;
    target.textView104 = null;

    // Removing each listener stops these views from keeping a reference to the activity through
    // its anonymous listener.
    view7f0905d9.setOnClickListener(null);
    view7f0905d9 = null;
    view7f0905da.setOnClickListener(null);
    view7f0905da = null;
    view7f0905db.setOnClickListener(null);
    view7f0905db = null;
    view7f09022c.setOnClickListener(null);
    view7f09022c = null;
    view7f09044f.setOnClickListener(null);
    view7f09044f = null;
  }
}
