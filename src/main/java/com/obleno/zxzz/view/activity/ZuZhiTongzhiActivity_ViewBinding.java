/*
 * Wires the five views that ZuZhiTongzhiActivity marks with @BindView to its fields by id, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view; the two-argument one searches any given root view. Each lookup throws if the id is missing
 * or the view has another type, naming the field in the message.
 */
package com.obleno.zxzz.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obleno.zxzz.R;

public class ZuZhiTongzhiActivity_ViewBinding implements Unbinder {
  private ZuZhiTongzhiActivity target;

  public ZuZhiTongzhiActivity_ViewBinding(ZuZhiTongzhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZuZhiTongzhiActivity_ViewBinding(ZuZhiTongzhiActivity target, View source) {
    // The target is kept so that unbind can null the same fields; these are package-private in the
    // activity, so they cannot be made private.
    this.target = target;

    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swipRefresh, "field 'swipRefresh'", SwipeRefreshLayout.class);
    target.Empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'Empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZuZhiTongzhiActivity target = this.target;
    // unbind works only once: target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView2 = null;
    target.textView6 = null;
    target.recycler = null;
    target.swipRefresh = null;
    target.Empty = null;
  }
}
