/*
 * Shows the staff member's make-up card records in a StaffRecordAdapter. The adapter drives paging
 * and asks the view model for a page and size through the callback given here. Each response is
 * turned into rows of four strings: a null first slot, the date with its time name, the reason
 * with the approver, and the state text.
 */
package com.obleno.zxzz.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.StaffRecordAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.response.BuKaRecordRsp;
import com.obleno.zxzz.viewmodel.BuKaViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 补卡申请: the signed-in staff member's make-up card applications and their states; "申请" opens
 * the form. The list is loaded again each time the screen returns.
 */
public class BuKaActivity extends BaseActivity {
    private BuKaViewModel viewModel;
    private StaffRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_list);
        ((TextView) findViewById(R.id.textView6)).setText("补卡申请");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        TextView apply = findViewById(R.id.right_text);
        apply.setText("申请");
        apply.setVisibility(View.VISIBLE);
        apply.setOnClickListener(v -> startActivity(BuKaApplyActivity.class));
        adapter = new StaffRecordAdapter(findViewById(R.id.staff_list),
                page -> viewModel.getBuKaRecord(this, page, StaffRecordAdapter.SIZE), null);
        viewModel.getLiveData().observe(this, rsp -> {
            List<String[]> rows = new ArrayList<>();
            for (BuKaRecordRsp.DataBean card : rsp.getData()) {
                // The first slot is left null for each record. The adapter receives rows only as
                // string arrays in this fixed order.
                rows.add(new String[]{null, card.getSupplementaryDate() + " " + card.getTimeName(),
                        "原因：" + card.getReason() + "    审批人：" + card.getApproverName(),
                        StaffRecordAdapter.state(card.getApprovalState())});
            }
            adapter.show(rows);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate sends no request, so this call loads the list: first when the screen opens and
        // again each time the apply form closes.
        adapter.refresh();
    }

    @Override
    protected ViewModel initViewModel() {
        viewModel = ViewModelProviders.of(this).get(BuKaViewModel.class);
        return viewModel;
    }
}
