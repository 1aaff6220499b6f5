/*
 * Backs a three-page ViewPager2. Every page fragment receives the same id passed to the
 * constructor, and the page count comes from the titles list.
 */
package com.obleno.zxzz.adapter.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.obleno.zxzz.view.fragment.CommentFragment;
import com.obleno.zxzz.view.fragment.HomeWorkFragment;
import com.obleno.zxzz.view.fragment.PublishAllFragment;

import java.util.List;

public class PublishDetialAdapter extends FragmentStateAdapter {
    private List<String> titles;
    /**
     * Passed as the first argument to every page fragment, so all tabs receive the same value.
     */
    private String id;


    public PublishDetialAdapter(@NonNull FragmentActivity fragmentActivity, List<String> titles, String id) {
        super(fragmentActivity);
        this.titles = titles;
        this.id = id;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 0 is the all page, 1 the homework page and 2 the comment page. The second
        // argument is always an empty string, and only these three positions have a fragment.
        if (position == 0) {
            return PublishAllFragment.newInstance(id, "");
        } else if (position == 1) {
            return HomeWorkFragment.newInstance(id, "");
        } else if (position == 2) {
            return CommentFragment.newInstance(id, "");
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

}
