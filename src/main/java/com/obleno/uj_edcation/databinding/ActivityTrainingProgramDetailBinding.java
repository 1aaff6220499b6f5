/*
 * Binds the activity_training_program_detail layout. It has the same include13, tabLayout2 and
 * viewPager2 arrangement as ActivityTrainingProgramBinding, plus five TextViews whose IDs start
 * with tv_train_detail_. inflate builds the tree and calls bind, which finds each view by ID and
 * wraps include13 through TitleLayoutBinding.bind. The instance is built only when all eight
 * lookups succeed; otherwise the first missing ID is named in a NullPointerException.
 */
package com.obleno.uj_edcation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obleno.uj_edcation.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTrainingProgramDetailBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Nested binding, so the views of the included layout are reached through include13 rather
     * than through fields of this class.
     */
    public final TitleLayoutBinding include13;

    public final TabLayout tabLayout2;

    /**
     * First of five TextViews bound from IDs with the prefix tv_train_detail_; bind looks them up
     * in declaration order, between tabLayout2 and viewPager2.
     */
    public final TextView tvTrainDetailCourseHours;

    public final TextView tvTrainDetailLeader;

    public final TextView tvTrainDetailName;

    public final TextView tvTrainDetailState;

    public final TextView tvTrainDetailTrainer;

    public final ViewPager2 viewPager2;

    /**
     * Private, so only bind creates instances; the parameter order matches both the field order
     * and the lookup order in bind.
     */
    private ActivityTrainingProgramDetailBinding(LinearLayout rootView,
            TitleLayoutBinding include13, TabLayout tabLayout2, TextView tvTrainDetailCourseHours,
            TextView tvTrainDetailLeader, TextView tvTrainDetailName, TextView tvTrainDetailState,
            TextView tvTrainDetailTrainer, ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.include13 = include13;
        this.tabLayout2 = tabLayout2;
        this.tvTrainDetailCourseHours = tvTrainDetailCourseHours;
        this.tvTrainDetailLeader = tvTrainDetailLeader;
        this.tvTrainDetailName = tvTrainDetailName;
        this.tvTrainDetailState = tvTrainDetailState;
        this.tvTrainDetailTrainer = tvTrainDetailTrainer;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTrainingProgramDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrainingProgramDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false and the root is added with addView only when attachToParent
        // is true, so the returned view is the layout root, never the parent.
        View root = inflater.inflate(R.layout.activity_training_program_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTrainingProgramDetailBinding bind(@NonNull View rootView) {
        // id holds the last looked-up ID, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.include13;
            // If include13 is absent, the break happens before TitleLayoutBinding.bind is ever
            // called.
            View include13 = rootView.findViewById(id);
            if (include13 == null) {
                break missingId;
            }
            TitleLayoutBinding binding_include13 = TitleLayoutBinding.bind(include13);

            id = R.id.tabLayout2;
            TabLayout tabLayout2 = rootView.findViewById(id);
            if (tabLayout2 == null) {
                break missingId;
            }

            // IDs use underscores, e.g. tv_train_detail_course_hours, while the matching fields
            // use camel case, here tvTrainDetailCourseHours.
            id = R.id.tv_train_detail_course_hours;
            TextView tvTrainDetailCourseHours = rootView.findViewById(id);
            if (tvTrainDetailCourseHours == null) {
                break missingId;
            }

            id = R.id.tv_train_detail_leader;
            TextView tvTrainDetailLeader = rootView.findViewById(id);
            if (tvTrainDetailLeader == null) {
                break missingId;
            }

            id = R.id.tv_train_detail_name;
            TextView tvTrainDetailName = rootView.findViewById(id);
            if (tvTrainDetailName == null) {
                break missingId;
            }

            id = R.id.tv_train_detail_state;
            TextView tvTrainDetailState = rootView.findViewById(id);
            if (tvTrainDetailState == null) {
                break missingId;
            }

            id = R.id.tv_train_detail_trainer;
            TextView tvTrainDetailTrainer = rootView.findViewById(id);
            if (tvTrainDetailTrainer == null) {
                break missingId;
            }

            id = R.id.viewPager2;
            ViewPager2 viewPager2 = rootView.findViewById(id);
            if (viewPager2 == null) {
                break missingId;
            }

            // The cast of the root to LinearLayout happens last, so a root of another type throws
            // ClassCastException after all eight views were found.
            return new ActivityTrainingProgramDetailBinding((LinearLayout) rootView,
                    binding_include13, tabLayout2, tvTrainDetailCourseHours, tvTrainDetailLeader,
                    tvTrainDetailName, tvTrainDetailState, tvTrainDetailTrainer, viewPager2);
        }
        // getResourceName gives the full name, e.g. com.obleno.uj_edcation:id/viewPager2, so
        // the message identifies which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
