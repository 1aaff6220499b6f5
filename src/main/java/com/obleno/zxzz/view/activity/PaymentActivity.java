/*
 * Shows a titled screen with a back button and two tabs over a ViewPager2. The pager gets a
 * PaymentPagerAdapter holding the title list, and TabLayoutMediator labels each tab from that same
 * list by position, so the list's order must match the pages the adapter makes.
 */
package com.obleno.zxzz.view.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.obleno.uj_edcation.databinding.ActivityPaymentBinding;
import com.obleno.zxzz.adapter.pager.PaymentPagerAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.utils.TabLayoutMediator;
import com.obleno.zxzz.viewmodel.EmptyViewModel;

import java.util.Arrays;
import java.util.List;

/**
 * 缴费管理: the signed-in parent's orders, unpaid and paid, a tab each.
 */
public class PaymentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPaymentBinding binding = ActivityPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.include13.textView6.setText("缴费管理");
        binding.include13.imageView2.setOnClickListener(v -> finish());
        List<String> titles = Arrays.asList("未缴费", "已缴费");
        PaymentPagerAdapter adapter = new PaymentPagerAdapter(this);
        adapter.setTitles(titles);
        binding.viewPager2.setAdapter(adapter);
        // attach() ties the tabs to the pages. The lambda reads the title at the tab's position,
        // so tab 0 reads 未缴费 and tab 1 reads 已缴费.
        new TabLayoutMediator(binding.tabLayout2, binding.viewPager2, (tab, position) -> tab.setText(titles.get(position))).attach();
    }

    @Override
    protected ViewModel initViewModel() {
        return ViewModelProviders.of(this).get(EmptyViewModel.class);
    }
}
