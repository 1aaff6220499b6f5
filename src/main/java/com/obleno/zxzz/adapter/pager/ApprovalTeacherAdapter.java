/*
 * Backs a two-page ViewPager2 for teacher approval. The page count comes from the titles list, and
 * the fragment for each page is chosen by position.
 */
package com.obleno.zxzz.adapter.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.obleno.zxzz.view.fragment.ApprovaedTeacherFragment;
import com.obleno.zxzz.view.fragment.ApprovalTeacherPendingFragment;

import java.util.List;

public class ApprovalTeacherAdapter extends FragmentStateAdapter {
    /**
     * Used only for its size, so its entries decide how many pages appear but not what they show.
     */
    private List<String> titles;

    public ApprovalTeacherAdapter(@NonNull FragmentActivity fragmentActivity, List<String> titles) {
        super(fragmentActivity);
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 0 is the pending page and 1 the approved page, each built with two empty
        // strings. Only these two positions have a fragment.
        if (position == 0) {
            return ApprovalTeacherPendingFragment.newInstance("","");
        } else if (position == 1) {
            return ApprovaedTeacherFragment.newInstance("","");
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

}
