/*
 * Backs a ViewPager2 for student leave approval. The page count comes from the titles list, but
 * the fragment for each page is chosen by position alone.
 */
package com.obleno.zxzz.adapter.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.obleno.zxzz.view.fragment.ApprovaedStudentFragment;
import com.obleno.zxzz.view.fragment.PendingApprovalStudentFragment;
import com.obleno.zxzz.view.fragment.StatisticsFragment;

import java.util.List;

public class ApprovalStudentLeaveAdapter extends FragmentStateAdapter {
    /**
     * Used only for its size; the title strings themselves never reach the fragments.
     */
    private List<String> titles;

    public ApprovalStudentLeaveAdapter(@NonNull FragmentActivity fragmentActivity, List<String> titles) {
        super(fragmentActivity);
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 0 gives the pending list, 1 the approved list and 2 statistics, each built with
        // two empty string arguments. Only these three positions have a fragment here.
        if (position == 0) {
            return PendingApprovalStudentFragment.newInstance("","");
        } else if (position == 1) {
            return ApprovaedStudentFragment.newInstance("","");
        } else if (position == 2) {
            return StatisticsFragment.newInstance("","");
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }
}
