/*
 * Backs a ViewPager2 whose pages are picked by the text of each title rather than by position. The
 * order of the titles list therefore decides the tab order, and its size decides the page count.
 */
package com.obleno.zxzz.adapter.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.obleno.zxzz.view.fragment.FaXianFragment;
import com.obleno.zxzz.view.fragment.GuanZhuFragment;
import com.obleno.zxzz.view.fragment.JiaoLiuClassFragment;

import java.util.List;

public class JiaoLiuHomeAdapter extends FragmentStateAdapter {
    /**
     * Each entry is compared by exact string equality in createFragment, so its contents, not just
     * its size, matter.
     */
    private List<String> titles;
    public JiaoLiuHomeAdapter(@NonNull FragmentActivity fragmentActivity, List<String> titles) {
        super(fragmentActivity);
        this.titles=titles;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
       // Only the three fixed labels checked here map to a fragment, each built with two empty
       // strings. Any other text matches none of the branches.
       if(titles.get(position).equals("班级")){
           return JiaoLiuClassFragment.newInstance("","");
       }else if(titles.get(position).equals("发现")){
           return FaXianFragment.newInstance("","");
       }else if(titles.get(position).equals("关注")){
           return GuanZhuFragment.newInstance("","");
       }else {
           return null;
       }
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }
}
