/*
 * Shows the guide pages in a ViewPager2 through GuideAdapter. When the adapter reports a click,
 * index 2 opens PasswordLoginActivity and finishes this screen so that Back does not return to the
 * guide. Clicks at any other index do nothing. No view model is used.
 */
package com.obleno.zxzz.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.pager.GuideAdapter;
import com.obleno.zxzz.base.BaseActivity;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.viewPager2)
    ViewPager2 viewPager2;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        GuideAdapter guideAdapter = new GuideAdapter(this);
        guideAdapter.setOnItemclicklistener(new GuideAdapter.OnItemclicklistener() {
            @Override
            public void ItemClick(int index) {
                // Only index 2 is handled; any other index falls through without an action.
                switch (index){
                    case 2:

                        startActivity(new Intent(GuideActivity.this, PasswordLoginActivity.class));
                        finish();
                        break;
                }
            }
        });


        viewPager2.setAdapter(guideAdapter);
    }

    @Override
    protected ViewModel initViewModel() {
        return null;
    }
}
