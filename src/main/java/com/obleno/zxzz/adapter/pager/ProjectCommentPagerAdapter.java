/*
 * Backs a two-page ViewPager2 for project comments, with titles set after construction. The
 * fragment type is chosen by position, and each fragment is given the title at that position.
 */
package com.obleno.zxzz.adapter.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.obleno.zxzz.view.fragment.ProjectCommentDPJItemFragment;
import com.obleno.zxzz.view.fragment.ProjectCommentYPJItemFragment;

import java.util.List;

public class ProjectCommentPagerAdapter extends FragmentStateAdapter {
    /**
     * Null until setTitles is called; getItemCount then reports zero, so createFragment cannot
     * index a null list.
     */
    private List<String> titles;

    public ProjectCommentPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Positions 0 and 1 map to the two item fragments, and each receives its own title. Only
        // these two positions have a fragment, so the list is expected to hold two entries.
        if (position == 0) {
            return ProjectCommentDPJItemFragment.newInstance(titles.get(position));
        } else if (position == 1) {
            return ProjectCommentYPJItemFragment.newInstance(titles.get(position));
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return titles == null ? 0 : titles.size();
    }

}
