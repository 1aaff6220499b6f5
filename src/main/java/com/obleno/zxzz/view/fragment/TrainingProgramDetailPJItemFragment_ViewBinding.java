/*
 * Connects the evaluation fragment's annotated fields to views in its inflated layout, and later
 * releases them. The constructor resolves each field by id and expected class under the given root
 * view. unbind clears them and may be called only once per binding.
 */
package com.obleno.zxzz.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obleno.zxzz.R;

public class TrainingProgramDetailPJItemFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; set to null in unbind, so a repeated unbind finds null and
     * throws.
     */
    private TrainingProgramDetailPJItemFragment target;

    public TrainingProgramDetailPJItemFragment_ViewBinding(TrainingProgramDetailPJItemFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing from the layout or the view has another class,
        // and names the field in the message.
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
        target.ll_item_state = Utils.findRequiredViewAsType(source, R.id.ll_item_state, "field 'll_item_state'", LinearLayout.class);
        target.rl_item_comment_state = Utils.findRequiredViewAsType(source, R.id.rl_item_comment_state, "field 'rl_item_comment_state'", RelativeLayout.class);
        target.rl_item_review_state = Utils.findRequiredViewAsType(source, R.id.rl_item_review_state, "field 'rl_item_review_state'", RelativeLayout.class);
        target.tv_item_comment_state = Utils.findRequiredViewAsType(source, R.id.tv_item_comment_state, "field 'tv_item_comment_state'", TextView.class);
        target.tv_item_review_state = Utils.findRequiredViewAsType(source, R.id.tv_item_review_state, "field 'tv_item_review_state'", TextView.class);
    }

    @Override
    public void unbind() {
        TrainingProgramDetailPJItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the fragment no longer holds its views after its layout is torn
        // down.
        target.empty = null;
        target.ll_item_state = null;
        target.rl_item_comment_state = null;
        target.rl_item_review_state = null;
        target.tv_item_comment_state = null;
        target.tv_item_review_state = null;
    }
}
