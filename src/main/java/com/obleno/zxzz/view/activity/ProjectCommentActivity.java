/*
 * Shows the user's comments in a two-tab pager, with a filter button that appears only on the
 * second tab. The tab titles in list feed both the pager adapter and the tab mediator, which
 * labels each tab from the same index. Tapping the filter opens CommentFilterActivity for a
 * result. The returned status string is turned into a list of state codes and posted to the
 * activity-scoped ProjectCommentItemViewModel. The last chosen status is kept in commentStatus and
 * sent to the filter screen on its next open.
 */
package com.obleno.zxzz.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import com.obleno.uj_edcation.databinding.ActivityProjectCommentBinding;
import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.pager.ProjectCommentPagerAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.utils.TabLayoutMediator;
import com.obleno.zxzz.viewmodel.ProjectCommentItemViewModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ProjectCommentActivity extends BaseActivity implements View.OnClickListener{

    private ActivityProjectCommentBinding binding;
    private ImageView back;
    private TextView title;
    private TextView right;
    /**
     * Tab titles by page index; onPageSelected and the tab mediator use the same indexes.
     */
    private List<String> list=new ArrayList<>();
    private ProjectCommentPagerAdapter pagerAdapter;
    private ProjectCommentItemViewModel mViewModel;
    /**
     * State codes last sent to the view model, rebuilt from scratch on each filter result.
     */
    private List<Integer> state=new ArrayList<>();
    /**
     * Starts at "200", which onActivityResult expands to all three codes 0, 1 and 2.
     */
    private String commentStatus="200";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProjectCommentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        // Must run after initView, which fills the tab titles that initPager gives to the adapter
        // and tab mediator.
        initPager();
        setListener();
    }

    private void initView(){
        back=findViewById(R.id.imageView2);
        title=findViewById(R.id.textView6);
        title.setText("我的评价");
        list.add("待评价");
        list.add("已评价");
        right = findViewById(R.id.right_text);
        right.setText("筛选");
        right.setTextColor(getResources().getColor(R.color.s99));
        Drawable drawable= getResources().getDrawable(R.mipmap.shaixuan);
        // setCompoundDrawables draws nothing without bounds, so the icon is sized to its own
        // minimum width and height first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        right.setCompoundDrawables(drawable,null,null,null);
        right.setCompoundDrawablePadding(5);
        right.setOnClickListener(this);
    }



    private void initPager(){
        pagerAdapter=new ProjectCommentPagerAdapter(this);
        pagerAdapter.setTitles(list);
        binding.viewPager2.setAdapter(pagerAdapter);
        //对导航进行关联
        new TabLayoutMediator(binding.tabLayout2, binding.viewPager2, new TabLayoutMediator.OnConfigureTabCallback() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(list.get(position));
            }
        }).attach();

        //数据滑动监听
        binding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 exist: the filter button is shown on the second tab and
                // hidden on the first.
                if (position==1){
                    right.setVisibility(View.VISIBLE);
                }else if (position==0){
                    right.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // All pages are rebound each time the activity comes back to the front.
        if (pagerAdapter!=null){
            pagerAdapter.notifyDataSetChanged();
        }
    }

    private void setListener(){
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.imageView2:
                finish();
                break;
            case R.id.right_text:
                // Request code 1000 is the one onActivityResult checks.
                startActivityForResult(new Intent(this,CommentFilterActivity.class)
                        .putExtra("commentStatus",commentStatus),1000);
                break;
                default:break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==1000){
            if (resultCode==RESULT_OK){
                // Cleared first so a new filter replaces the old codes instead of adding to them.
                // For example, "1" gives [1] and "200" gives [0, 1, 2]; an unknown value leaves
                // the list empty, and the empty list is still posted.
                state.clear();
                commentStatus=data.getStringExtra("commentStatus");
                switch (commentStatus){
                    case "200":
                        state.add(0);
                        state.add(1);
                        state.add(2);
                        break;
                    case "0":
                        state.add(0);
                        break;
                    case "1":
                        state.add(1);
                        break;
                    case "2":
                        state.add(2);
                        break;
                    default:break;
                }
                // mViewModel is assigned in initViewModel; ViewModelProviders.of(this) scopes it
                // to this activity, so any lookup of the same class through this activity gets
                // this instance.
                mViewModel.setLiveRefresh(state);
            }
        }
    }

    @Override
    protected ViewModel initViewModel() {
        mViewModel= ViewModelProviders.of(this).get(ProjectCommentItemViewModel.class);
        return mViewModel;
    }
}
