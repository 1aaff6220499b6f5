/*
 * Connects the basic-details fragment's annotated fields to views in its inflated layout, and
 * later releases them. The constructor looks up each view by id and expected class under the given
 * root view. unbind drops every reference and may be called only once per binding.
 */
package com.obleno.zxzz.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obleno.zxzz.R;

public class TrainingProgramDetailJBXXItemFragment_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind knows which fragment to clear; it is set to null there, which is how a
     * second unbind is detected.
     */
    private TrainingProgramDetailJBXXItemFragment target;

    public TrainingProgramDetailJBXXItemFragment_ViewBinding(TrainingProgramDetailJBXXItemFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from the layout or the view found is
        // of another class. The quoted field name is only used in that error message.
        target.tv_train_detail_level = Utils.findRequiredViewAsType(source, R.id.tv_train_detail_level, "field 'tv_train_detail_level'", TextView.class);
        target.tv_train_detail_location = Utils.findRequiredViewAsType(source, R.id.tv_train_detail_location, "field 'tv_train_detail_location'", TextView.class);
        target.tv_train_detail_start_time = Utils.findRequiredViewAsType(source, R.id.tv_train_detail_start_time, "field 'tv_train_detail_start_time'", TextView.class);
        target.tv_train_detail_end_time = Utils.findRequiredViewAsType(source, R.id.tv_train_detail_end_time, "field 'tv_train_detail_end_time'", TextView.class);
        target.tv_train_detail_objectives = Utils.findRequiredViewAsType(source, R.id.tv_train_detail_objectives, "field 'tv_train_detail_objectives'", TextView.class);
        target.image_view = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'image_view'", ImageView.class);
    }

    @Override
    public void unbind() {
        TrainingProgramDetailJBXXItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null lets the fragment let go of its views once its layout is torn
        // down.
        target.tv_train_detail_level = null;
        target.tv_train_detail_location = null;
        target.tv_train_detail_start_time = null;
        target.tv_train_detail_end_time = null;
        target.tv_train_detail_objectives = null;
        target.image_view = null;
    }
}
