/*
 * Connects the eight view fields of an XuKeAdapter.VideoViewHolder to the views with matching ids
 * in a row, and clears them again on unbind. The constructor does all lookups at once, each
 * through findRequiredViewAsType, which also checks the view's type; the string argument names the
 * field in its error message.
 */
package com.obleno.zxzz.adapter.recycler;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obleno.zxzz.R;

public class XuKeAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private XuKeAdapter.VideoViewHolder target;

  public XuKeAdapter$VideoViewHolder_ViewBinding(XuKeAdapter.VideoViewHolder target, View source) {
    this.target = target;

    target.school = Utils.findRequiredViewAsType(source, R.id.school, "field 'school'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.student = Utils.findRequiredViewAsType(source, R.id.student, "field 'student'", TextView.class);
    target.xueke = Utils.findRequiredViewAsType(source, R.id.xueke, "field 'xueke'", TextView.class);
    target.teacher = Utils.findRequiredViewAsType(source, R.id.teacher, "field 'teacher'", TextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
    target.hub = Utils.findRequiredViewAsType(source, R.id.hub, "field 'hub'", RelativeLayout.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
  }

  @Override
  public void unbind() {
    XuKeAdapter.VideoViewHolder target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind throw instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.school = null;
    target.status = null;
    target.student = null;
    target.xueke = null;
    target.teacher = null;
    target.play = null;
    target.hub = null;
    target.info = null;
  }
}
