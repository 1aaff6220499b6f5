/*
 * Fills the four view fields of TrainingProgramDetailQDItemFragment from the inflated layout by id
 * and clears them again on unbind. The constructor looks up each view as a required view of a
 * fixed type, and unbind may succeed only once per binding.
 */
package com.obleno.zxzz.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obleno.zxzz.R;

public class TrainingProgramDetailQDItemFragment_ViewBinding implements Unbinder {
  private TrainingProgramDetailQDItemFragment target;

  @UiThread
  public TrainingProgramDetailQDItemFragment_ViewBinding(TrainingProgramDetailQDItemFragment target,
      View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the id is missing or the
    // view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_training_program_qd, "field 'recyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.tv_training_program_qd = Utils.findRequiredViewAsType(source, R.id.tv_training_program_qd, "field 'tv_training_program_qd'", TextView.class);
    target.rl_training_program_qd = Utils.findRequiredViewAsType(source, R.id.rl_training_program_qd, "field 'rl_training_program_qd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingProgramDetailQDItemFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.recyclerView = null;
    target.empty = null;
    target.tv_training_program_qd = null;
    target.rl_training_program_qd = null;
  }
}
