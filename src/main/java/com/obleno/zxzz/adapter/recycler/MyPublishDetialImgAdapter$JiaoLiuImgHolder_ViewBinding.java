/*
 * Connects a JiaoLiuImgHolder to its item view. The constructor looks up the view with id img,
 * requires it to be a RoundedImageView and stores it in the holder's img field, and unbind clears
 * that field again. Each instance can be unbound once, and a second call throws
 * IllegalStateException.
 */
package com.obleno.zxzz.adapter.recycler;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obleno.zxzz.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyPublishDetialImgAdapter$JiaoLiuImgHolder_ViewBinding implements Unbinder {
  private MyPublishDetialImgAdapter.JiaoLiuImgHolder target;

  @UiThread
  public MyPublishDetialImgAdapter$JiaoLiuImgHolder_ViewBinding(
      MyPublishDetialImgAdapter.JiaoLiuImgHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPublishDetialImgAdapter.JiaoLiuImgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
