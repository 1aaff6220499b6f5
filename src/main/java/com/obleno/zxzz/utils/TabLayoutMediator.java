package com.obleno.zxzz.utils;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps a TabLayout's tabs in step with a ViewPager2's pages, through Material's own mediator.
 */
public class TabLayoutMediator {
    private final com.google.android.material.tabs.TabLayoutMediator mediator;

    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager, OnConfigureTabCallback callback) {
        mediator = new com.google.android.material.tabs.TabLayoutMediator(tabLayout, viewPager, callback::onConfigureTab);
    }

    public void attach() {
        mediator.attach();
    }

    public void detach() {
        mediator.detach();
    }

    /**
     * Sets the text (or icon) of the tab at a position.
     */
    public interface OnConfigureTabCallback {
        void onConfigureTab(@NonNull TabLayout.Tab tab, int position);
    }
}
