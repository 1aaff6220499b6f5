/*
 * Supplies one ViewPager2 page per title string, from a list set after construction. Each page is
 * a PaymentItemFragment given that title.
 */
package com.obleno.zxzz.adapter.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.obleno.zxzz.view.fragment.PaymentItemFragment;

import java.util.List;

public class PaymentPagerAdapter extends FragmentStateAdapter {
    /**
     * Null until setTitles is called; getItemCount then reports zero, so no page is built.
     */
    private List<String> titles;

    public PaymentPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The title text itself is the fragment's only argument.
        return PaymentItemFragment.newInstance(titles.get(position));
    }

    @Override
    public int getItemCount() {
        return titles == null ? 0 : titles.size();
    }

}
