/*
 * Wires ActiveInfomationFragment's view fields to views found under the given root and clears them
 * again. The constructor looks up each required view by id, casting where a type is needed. It
 * gives share and imageView2 a DebouncingOnClickListener that forwards to target.onClick, and
 * keeps those two views so unbind can detach their listeners. unbind works once: it nulls the
 * target reference first, then every bound field and the two listeners.
 */
package com.obleno.zxzz.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obleno.zxzz.R;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

/**
 * Binds ActiveInfomationFragment's fields and routes clicks on imageView2 and share to its onClick.
 */
public class ActiveInfomationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private ActiveInfomationFragment target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor.
   */
  private View viewShare;

  private View viewImageView2;

  @UiThread
  public ActiveInfomationFragment_ViewBinding(final ActiveInfomationFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: ButterKnife's Utils throws an exception naming the field when the
    // id is not found under source or the view has another type.
    target.guideline14 = Utils.findRequiredViewAsType(source, R.id.guideline14, "field 'guideline14'", Guideline.class);
    target.guideline16 = Utils.findRequiredViewAsType(source, R.id.guideline16, "field 'guideline16'", Guideline.class);
    target.guideline15 = Utils.findRequiredViewAsType(source, R.id.guideline15, "field 'guideline15'", Guideline.class);
    target.guideline17 = Utils.findRequiredViewAsType(source, R.id.guideline17, "field 'guideline17'", Guideline.class);
    target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'", Guideline.class);
    target.textView18 = Utils.findRequiredViewAsType(source, R.id.textView18, "field 'textView18'", TextView.class);
    target.textView19 = Utils.findRequiredViewAsType(source, R.id.textView19, "field 'textView19'", TextView.class);
    target.textView20 = Utils.findRequiredViewAsType(source, R.id.textView20, "field 'textView20'", TextView.class);
    target.textView21 = Utils.findRequiredViewAsType(source, R.id.textView21, "field 'textView21'", TextView.class);
    target.textView22 = Utils.findRequiredViewAsType(source, R.id.textView22, "field 'textView22'", TextView.class);
    target.textView23 = Utils.findRequiredViewAsType(source, R.id.textView23, "field 'textView23'", TextView.class);
    target.textView24 = Utils.findRequiredViewAsType(source, R.id.textView24, "field 'textView24'", TextView.class);
    target.textView31 = Utils.findRequiredViewAsType(source, R.id.textView31, "field 'textView31'", TextView.class);
    target.linearLayout3 = Utils.findRequiredViewAsType(source, R.id.linearLayout3, "field 'linearLayout3'", LinearLayout.class);
    target.qmuiWebView = Utils.findRequiredViewAsType(source, R.id.qmui_webView, "field 'qmuiWebView'", QMUIWebView.class);
    target.fileList = Utils.findRequiredViewAsType(source, R.id.fileList, "field 'fileList'", RecyclerView.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
    // Bound as a plain View, so no cast is made.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.frameLayout2 = Utils.findRequiredViewAsType(source, R.id.frameLayout2, "field 'frameLayout2'", ConstraintLayout.class);
    target.linearLayout7 = Utils.findRequiredViewAsType(source, R.id.linearLayout7, "field 'linearLayout7'", LinearLayout.class);
    // share is found once as a View for the listener and then cast for the field, so the field and
    // viewShare refer to the same view.
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    viewShare = view;
    // Repeated clicks arriving together are filtered by the debouncing listener before the
    // fragment's onClick receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView2, "field 'imageView2' and method 'onClick'");
    target.imageView2 = Utils.castView(view, R.id.imageView2, "field 'imageView2'", ImageView.class);
    viewImageView2 = view;
    // imageView2 uses the same onClick as share, receiving its own view as the argument.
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
    ActiveInfomationFragment target = this.target;
    // A second unbind fails here instead of acting on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above catches any later call.
    this.target = null;

    // Nulling every field drops the fragment's references to these views once unbinding is done.
    target.guideline14 = null;
    target.guideline16 = null;
    target.guideline15 = null;
    target.guideline17 = null;
    target.guideline = null;
    target.textView18 = null;
    target.textView19 = null;
    target.textView20 = null;
    target.textView21 = null;
    target.textView22 = null;
    target.textView23 = null;
    target.textView24 = null;
    target.textView31 = null;
    target.linearLayout3 = null;
    target.qmuiWebView = null;
    target.fileList = null;
    target.viewPager2 = null;
    target.view = null;
    target.textView6 = null;
    target.frameLayout2 = null;
    target.linearLayout7 = null;
    target.share = null;
    target.imageView2 = null;

    // Listeners are removed through the saved views, because the target's share and imageView2
    // fields are already null at this point.
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewImageView2.setOnClickListener(null);
    viewImageView2 = null;
  }
}
