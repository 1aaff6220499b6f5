/*
 * Supplies one ViewPager2 page per school entry, from a list set after construction. Each page is
 * an ActiveItemFragment created from that entry's school id.
 */
package com.obleno.zxzz.adapter.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.obleno.zxzz.bean.response.GuanLianSchoolResponse;
import com.obleno.zxzz.view.fragment.ActiveItemFragment;

import java.util.List;

public class ActivePagerAdapter extends FragmentStateAdapter {
    /**
     * Null until setTitles is called; getItemCount reports zero in that case, so no page is
     * requested.
     */
    private List<GuanLianSchoolResponse.DataBean> titles;

    public ActivePagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * Only swaps the list reference; no change notification is sent from here, so the pager does
     * not learn of the new count by itself.
     */
    public void setTitles(List<GuanLianSchoolResponse.DataBean> titles) {
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return ActiveItemFragment.newInstance(titles.get(position).getSchoolId());
    }

    @Override
    public int getItemCount() {
        return titles == null ? 0 : titles.size();
    }

}
