/*
 * Connects SelectShenFenActivity's annotated fields and click method to its views. The constructor
 * looks up the title text and the list by id. It also attaches click listeners to the back image
 * and the button, and both forward to onClick. unbind reverses all of this, clearing the fields
 * and listeners, and may run only once.
 */
package com.obleno.zxzz.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obleno.zxzz.R;

public class SelectShenFenActivity_ViewBinding implements Unbinder {
  private SelectShenFenActivity target;

  private View imageView2View;

  private View buttonView;

  public SelectShenFenActivity_ViewBinding(SelectShenFenActivity target) {
    // Uses the window's decor view as the root, so the activity must have called setContentView
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SelectShenFenActivity_ViewBinding(final SelectShenFenActivity target, View source) {
    this.target = target;

    View view;
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageView2, "method 'onClick'");
    imageView2View = view;
    // DebouncingOnClickListener swallows rapid repeat clicks, so a double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button, "method 'onClick'");
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectShenFenActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView6 = null;
    target.recycler = null;

    imageView2View.setOnClickListener(null);
    imageView2View = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
