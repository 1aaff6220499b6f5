/*
 * Binds the activity_training_program layout, whose LinearLayout root holds an included title
 * layout, a TabLayout and a ViewPager2. bind looks these up in that order. The included view is
 * found by the ID include13 and handed to TitleLayoutBinding.bind, so include13 is kept as a
 * nested binding rather than as a View. A missing ID ends the lookups and is reported by name.
 */
package com.obleno.uj_edcation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obleno.uj_edcation.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTrainingProgramBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Nested binding for the included layout; its inner views are resolved by TitleLayoutBinding,
     * not here.
     */
    public final TitleLayoutBinding include13;

    public final TabLayout tabLayout2;

    public final ViewPager2 viewPager2;

    private ActivityTrainingProgramBinding(LinearLayout rootView,
            TitleLayoutBinding include13, TabLayout tabLayout2, ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.include13 = include13;
        this.tabLayout2 = tabLayout2;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTrainingProgramBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrainingProgramBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_training_program, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTrainingProgramBinding bind(@NonNull View rootView) {
        // id holds the last looked-up ID, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.include13;
            // Looked up as a plain View because this code only checks that it is present before
            // wrapping it.
            View include13 = rootView.findViewById(id);
            if (include13 == null) {
                break missingId;
            }
            // Wrapping happens before tabLayout2 is looked up, so anything TitleLayoutBinding.bind
            // throws propagates before the later IDs are checked.
            TitleLayoutBinding binding_include13 = TitleLayoutBinding.bind(include13);

            id = R.id.tabLayout2;
            TabLayout tabLayout2 = rootView.findViewById(id);
            if (tabLayout2 == null) {
                break missingId;
            }

            id = R.id.viewPager2;
            ViewPager2 viewPager2 = rootView.findViewById(id);
            if (viewPager2 == null) {
                break missingId;
            }

            return new ActivityTrainingProgramBinding((LinearLayout) rootView, binding_include13,
                    tabLayout2, viewPager2);
        }
        // id still holds the ID whose lookup failed, since each break follows right after that ID
        // was assigned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
