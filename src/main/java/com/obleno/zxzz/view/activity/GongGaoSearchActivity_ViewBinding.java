/*
 * Binds GongGaoSearchActivity's five annotated views to views found under a root view. unbind sets
 * them back to null. No click listeners are attached here, because the activity sets its own in
 * initListener.
 */
package com.obleno.zxzz.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obleno.zxzz.R;

public class GongGaoSearchActivity_ViewBinding implements Unbinder {
  private GongGaoSearchActivity target;

  @UiThread
  public GongGaoSearchActivity_ViewBinding(GongGaoSearchActivity target) {
    // The one-argument form looks up the views under the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GongGaoSearchActivity_ViewBinding(GongGaoSearchActivity target, View source) {
    this.target = target;

    // Each lookup is a required lookup with a type, so a missing id or a wrong view type makes
    // binding fail with that field named in the message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.editText3 = Utils.findRequiredViewAsType(source, R.id.editText3, "field 'editText3'", EditText.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GongGaoSearchActivity target = this.target;
    // Only one unbind is allowed; the target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.editText3 = null;
    target.search = null;
    target.recycler = null;
    target.empty = null;
  }
}
