/*
 * Shows one certification by the intent's id in two pages built by RenZhengAdapter. Its detail is
 * loaded through the view model to decide whether the pass/fail bar shows. Pass sends state 1 with
 * an empty reason; fail needs a non-empty trimmed reason and sends state 2 with it. Each review
 * answer triggers getDetail again, so the bar hides once the detail's state is no longer 0.
 */
package com.obleno.zxzz.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ToastUtils;
import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.pager.RenZhengAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.utils.TabLayoutMediator;
import com.obleno.zxzz.viewmodel.ReviewParentViewModel;

import java.util.Arrays;
import java.util.List;

/**
 * One parent certification (extra "id"): its result and the parent's info in two tabs; while it is
 * pending, passing it or failing it with a reason.
 */
public class ReViewResultActivity extends BaseActivity {
    private ReviewParentViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_view_result);
        ((TextView) findViewById(R.id.textView6)).setText("家长认证");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        String id = getIntent().getStringExtra("id");
        List<String> titles = Arrays.asList("审核结果", "家长信息");
        ViewPager2 pager = findViewById(R.id.pager);
        pager.setAdapter(new RenZhengAdapter(this, titles, id));
        new TabLayoutMediator(findViewById(R.id.tabs), pager, (tab, position) -> tab.setText(titles.get(position))).attach();
        EditText reason = findViewById(R.id.review_reason);
        findViewById(R.id.review_pass).setOnClickListener(v -> viewModel.review(this, id, 1, ""));
        findViewById(R.id.review_fail).setOnClickListener(v -> {
            // The text is trimmed before the check, so a reason of only spaces counts as empty and
            // nothing is sent.
            if (reason.getText().toString().trim().isEmpty()) {
                ToastUtils.showShort("请填写未通过原因");
                return;
            }
            viewModel.review(this, id, 2, reason.getText().toString().trim());
        });
        viewModel.getDetailLiveData().observe(this, rsp -> findViewById(R.id.review_actions)
                .setVisibility(rsp.getData().getState() == 0 ? View.VISIBLE : View.GONE));
        // The review answer's value is not read; it only starts the reload that refreshes the bar.
        viewModel.getReviewLiveData().observe(this, state -> viewModel.getDetail(this, id));
        viewModel.getDetail(this, id);
    }

    @Override
    protected ViewModel initViewModel() {
        viewModel = ViewModelProviders.of(this).get(ReviewParentViewModel.class);
        return viewModel;
    }
}
