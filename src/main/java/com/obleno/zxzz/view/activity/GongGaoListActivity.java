/*
 * Shows announcements in tabs, one tab per linked school. onCreate inflates the binding, then
 * initView attaches the pager adapter and the tab mediator, initListener observes the school
 * LiveData, and getData starts the request. When the response arrives, the observer stores the
 * school list, passes it to the adapter and refreshes it. The tabs then take their labels from
 * that same list. initListener uses guanLianSchoolViewModel, which only initViewModelList assigns,
 * so that method must run before initListener.
 */
package com.obleno.zxzz.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.obleno.uj_edcation.databinding.ActivityGongGaoListBinding;
import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.pager.GonggaoAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.response.GuanLianSchoolResponse;
import com.obleno.zxzz.utils.TabLayoutMediator;
import com.obleno.zxzz.viewmodel.GuanLianSchoolViewModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class GongGaoListActivity extends BaseActivity {
    private ActivityGongGaoListBinding binding;
    /**
     * Holds the view models returned by initViewModelList; only the school view model is added.
     */
    private List<ViewModel> viewModelList=new ArrayList<>();
    private GuanLianSchoolViewModel guanLianSchoolViewModel;
    private GonggaoAdapter gonggaoAdapter;
    /**
     * Assigned only by the observer; read by onConfigureTab to label tabs.
     */
    private List<GuanLianSchoolResponse.DataBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGongGaoListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initListener();
        getData();

    }

    private void initListener() {
        guanLianSchoolViewModel.getGuanLianSchoolResponseLiveData().observe(this, new Observer<GuanLianSchoolResponse>() {
            @Override
            public void onChanged(GuanLianSchoolResponse guanLianSchoolResponse) {
                // The adapter and the tab labels share this list, so the page order and tab order
                // match.
                list =guanLianSchoolResponse.getData();
                gonggaoAdapter.setTitles(list);
                gonggaoAdapter.notifyDataSetChanged();
            }
        });
        binding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Searching happens in a separate screen; this screen only opens it.
                startActivity(new Intent(GongGaoListActivity.this,GongGaoSearchActivity.class));
            }
        });
    }

    private void initView() {
        TextView textView = findViewById(R.id.textView6);
        ImageView back = findViewById(R.id.imageView2);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        textView.setText("公告");
        gonggaoAdapter = new GonggaoAdapter(GongGaoListActivity.this);
        binding.viewPager2.setAdapter(gonggaoAdapter);
        // Tab labels come from list, which the observer fills, so a label can only be set for a
        // position once a response has arrived.
        new TabLayoutMediator(binding.tabLayout2, binding.viewPager2,
                new TabLayoutMediator.OnConfigureTabCallback() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        tab.setText(list.get(position).getSchoolName());
                    }
                }
        ).attach();


    }

    private void getData() {
        // The result comes back through the LiveData observed in initListener, not as a return
        // value.
        guanLianSchoolViewModel.getGuanLianSchool();
    }

    @Override
    protected List<ViewModel> initViewModelList() {
        // Assigns the field that initListener and getData use.
        guanLianSchoolViewModel = ViewModelProviders.of(this).get(GuanLianSchoolViewModel.class);
        viewModelList.add(guanLianSchoolViewModel);
        return viewModelList;
    }

    @Override
    protected ViewModel initViewModel() {
        return null;
    }
}
