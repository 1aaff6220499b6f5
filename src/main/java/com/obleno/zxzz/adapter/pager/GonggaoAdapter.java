/*
 * Supplies one ViewPager2 page per school entry, from a list set after construction. Each
 * GonggaoFragment receives the whole entry for its position.
 */
package com.obleno.zxzz.adapter.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.obleno.zxzz.bean.response.GuanLianSchoolResponse;
import com.obleno.zxzz.view.fragment.GonggaoFragment;

import java.util.List;

public class GonggaoAdapter extends FragmentStateAdapter {
    /**
     * Null until setTitles is called; getItemCount then reports zero, so createFragment is not
     * reached with a null list.
     */
    private List<GuanLianSchoolResponse.DataBean> titles;

    public GonggaoAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public void setTitles(List<GuanLianSchoolResponse.DataBean> titles) {
        this.titles = titles;
    }
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Passes the entire DataBean rather than a single id, so the fragment gets every field of
        // that entry.
        return GonggaoFragment.newInstance(titles.get(position));
    }

    @Override
    public int getItemCount() {
        return titles == null ? 0 : titles.size();
    }
}
