/*
 * Backs a three-page ViewPager2 for training program details, with titles set after construction.
 * The titles list only sets the page count; each position maps to a fixed fragment type built with
 * no arguments.
 */
package com.obleno.zxzz.adapter.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.obleno.zxzz.view.fragment.TrainingProgramDetailJBXXItemFragment;
import com.obleno.zxzz.view.fragment.TrainingProgramDetailPJItemFragment;
import com.obleno.zxzz.view.fragment.TrainingProgramDetailQDItemFragment;

import java.util.List;

public class TrainingProgramDetailPagerAdapter extends FragmentStateAdapter {
    /**
     * Null until setTitles is called; getItemCount then reports zero, so no page is requested.
     */
    private List<String> titles;

    public TrainingProgramDetailPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * Affects only the count, because the title strings are never passed to the fragments.
     */
    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 0 is the basic information page, 1 the sign-in page and 2 the evaluation page.
        // Only these three positions have a fragment, so titles is expected to hold three entries.
        if (position == 0) {
            return TrainingProgramDetailJBXXItemFragment.newInstance();
        } else if (position == 1) {
            return TrainingProgramDetailQDItemFragment.newInstance();
        } else if(position == 2){
            return TrainingProgramDetailPJItemFragment.newInstance();
        }else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return titles == null ? 0 : titles.size();
    }

}
