/*
 * Binds RezhengJieguoFragment's two TextViews, jieguo and yuanyin, to their ids in the inflated
 * layout and releases them on unbind.
 */
package com.obleno.zxzz.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obleno.zxzz.R;

public class RezhengJieguoFragment_ViewBinding implements Unbinder {
  private RezhengJieguoFragment target;

  public RezhengJieguoFragment_ViewBinding(RezhengJieguoFragment target, View source) {
    this.target = target;

    // Fails at bind time if either id is missing or is not a TextView.
    target.jieguo = Utils.findRequiredViewAsType(source, R.id.jieguo, "field 'jieguo'", TextView.class);
    target.yuanyin = Utils.findRequiredViewAsType(source, R.id.yuanyin, "field 'yuanyin'", TextView.class);
  }

  @Override
  public void unbind() {
    RezhengJieguoFragment target = this.target;
    // Throws when bindings have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jieguo = null;
    target.yuanyin = null;
  }
}
