/*
 * Serves fragments built by the caller to ViewPager2 by index, with the page count taken from a
 * separate titles list.
 */
package com.obleno.zxzz.adapter.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class BuKAShenPiAdapter extends FragmentStateAdapter {
    private List<String> titles;
    /**
     * Returned by index as is, so it must hold at least as many fragments as titles has entries,
     * or createFragment goes out of range.
     */
    private List<Fragment> list;

    public BuKAShenPiAdapter(@NonNull FragmentActivity fragmentActivity, List<String> titles, List<Fragment> fragments) {
        super(fragmentActivity);
        this.titles = titles;
        this.list = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

}
