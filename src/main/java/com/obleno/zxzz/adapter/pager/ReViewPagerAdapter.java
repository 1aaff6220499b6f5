/*
 * Feeds a three-tab FragmentPagerAdapter with pages titled from a fixed array. Each page is a
 * ReViewItemFragment given its position as a string and the class id of the first entry in the
 * list.
 */
package com.obleno.zxzz.adapter.pager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obleno.zxzz.bean.response.TeacherClassRsp;
import com.obleno.zxzz.view.fragment.ReViewItemFragment;

import java.util.List;

public class ReViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Fixed tab labels; their length sets getCount, and their index is the position string passed
     * to each page, so 0, 1 and 2.
     */
    private String[] titles = new String[]{"待审核","通过审核", "未通过审核"};
    private List<TeacherClassRsp.DataBean> list;

    /**
     * behavior is passed straight to FragmentPagerAdapter, which uses it to decide how pages that
     * are not current are moved through their lifecycle.
     */
    public ReViewPagerAdapter(@NonNull FragmentManager fm, int behavior, List<TeacherClassRsp.DataBean> list) {
        super(fm, behavior);
        this.list = list;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Only the first entry's class id is used, so the list must be non-empty whenever pages
        // are created.
        return ReViewItemFragment.newInstance(String.valueOf(position),list.get(0).getClassId());
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
