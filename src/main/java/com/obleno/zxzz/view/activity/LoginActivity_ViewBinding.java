/*
 * Connects each @BindView field of LoginActivity to the view with its id inside a source view, and
 * clears the fields again on unbind. The one-argument constructor uses the window's decor view as
 * the source. That means the content view must already be set, as LoginActivity does before
 * calling ButterKnife.bind.
 */
package com.obleno.zxzz.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obleno.zxzz.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException when the id is not found in the source. The
    // AsType variant also throws when the view is not of the given class, and both name the field
    // in the message.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", EditText.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.editTextTextPersonName = Utils.findRequiredViewAsType(source, R.id.editTextTextPersonName, "field 'editTextTextPersonName'", EditText.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.textView14 = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'textView14'", TextView.class);
    target.textView15 = Utils.findRequiredViewAsType(source, R.id.textView15, "field 'textView15'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // unbind works once: it drops the target reference first, so a second call throws. It then
    // nulls every bound field so the views are no longer reachable from the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view2 = null;
    target.editTextPhone = null;
    target.imageView = null;
    target.textView3 = null;
    target.editTextTextPersonName = null;
    target.textView4 = null;
    target.button = null;
    target.textView5 = null;
    target.textView14 = null;
    target.textView15 = null;
    target.checkBox = null;
  }
}
