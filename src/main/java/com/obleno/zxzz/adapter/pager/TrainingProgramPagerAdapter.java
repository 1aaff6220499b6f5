/*
 * Pages a ViewPager2 with one TrainingProgramItemFragment per title, each built from its title
 * string. The titles list is null until setTitles is called, and the adapter then reports zero
 * pages.
 */
package com.obleno.zxzz.adapter.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.obleno.zxzz.view.fragment.TrainingProgramItemFragment;

import java.util.List;

/**
 * One page of training items for each title (a state: 未开始, 进行中, 已结束).
 */
public class TrainingProgramPagerAdapter extends FragmentStateAdapter {
    /**
     * Null until setTitles is called; getItemCount treats null as empty.
     */
    private List<String> titles;

    public TrainingProgramPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * Stores the list without calling notifyDataSetChanged. It must therefore be called before the
     * adapter is attached, or followed by a notify call.
     */
    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // position indexes titles directly, so page 0 gets the first title, page 1 the second, and
        // so on.
        return TrainingProgramItemFragment.newInstance(titles.get(position));
    }

    @Override
    public int getItemCount() {
        return titles == null ? 0 : titles.size();
    }
}
