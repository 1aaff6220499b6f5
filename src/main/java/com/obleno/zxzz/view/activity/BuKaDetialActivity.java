/*
 * Loads one make-up card application by id through BuKaDetialViewModel and writes its fields into
 * one text block. The agree and reject row is shown only while the approval state is 0. Decisions
 * go through ShenPiViewModel with the trimmed remark, and with 1 to agree or 2 to reject. That
 * result shows a toast and closes the screen. A blank remark is sent as an empty string.
 */
package com.obleno.zxzz.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ToastUtils;
import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.StaffRecordAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.response.BuKaDetialRsp;
import com.obleno.zxzz.viewmodel.BuKaDetialViewModel;
import com.obleno.zxzz.viewmodel.ShenPiViewModel;

import java.util.Collections;
import java.util.List;

/**
 * A make-up card application (extra "id") as its approver sees it; while it is pending the
 * approver agrees or rejects it, with a remark.
 */
public class BuKaDetialActivity extends BaseActivity {
    private BuKaDetialViewModel detialViewModel;
    private ShenPiViewModel shenPiViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_detail);
        ((TextView) findViewById(R.id.textView6)).setText("补卡详情");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        // The same id is used for loading and for both decisions, so the intent must carry it
        // under "id".
        String id = getIntent().getStringExtra("id");
        TextView text = findViewById(R.id.detail_text);
        EditText remark = findViewById(R.id.detail_remark);
        detialViewModel.getLiveData().observe(this, rsp -> {
            BuKaDetialRsp.DataBean card = rsp.getData();
            // StaffRecordAdapter.state supplies the state text, the same wording the list screen
            // uses for each record.
            text.setText("申请人：" + card.getStaffName() + "\n补卡日期：" + card.getSupplementaryDate()
                    + "\n补卡时间：" + card.getTimeName() + "\n补卡原因：" + card.getReason()
                    + "\n审批人：" + card.getApproverName() + "\n审批状态：" + StaffRecordAdapter.state(card.getApprovalState())
                    + "\n审批意见：" + card.getStaffApprovalRemark());
            findViewById(R.id.detail_actions).setVisibility(card.getApprovalState() == 0 ? View.VISIBLE : View.GONE);
        });
        findViewById(R.id.detail_agree).setOnClickListener(v -> shenPiViewModel.shenpi(this, id, remark.getText().toString().trim(), 1));
        findViewById(R.id.detail_reject).setOnClickListener(v -> shenPiViewModel.shenpi(this, id, remark.getText().toString().trim(), 2));
        shenPiViewModel.getLiveData().observe(this, rsp -> {
            ToastUtils.showShort("审批成功");
            finish();
        });
        // The detail request is sent only after both observers exist, so its reply, and the reply
        // to any decision, has a receiver.
        detialViewModel.getDetial(this, id);
    }

    @Override
    protected ViewModel initViewModel() {
        detialViewModel = ViewModelProviders.of(this).get(BuKaDetialViewModel.class);
        return detialViewModel;
    }

    @Override
    protected List<ViewModel> initViewModelList() {
        shenPiViewModel = ViewModelProviders.of(this).get(ShenPiViewModel.class);
        return Collections.singletonList(shenPiViewModel);
    }
}
