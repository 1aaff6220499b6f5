/*
 * Shows one course change notice, fetched by the courseChangeNoticeId extra through
 * TiaoKeTongZhiViewModel. It reuses the list layout and uses its header as the text area.
 */
package com.obleno.zxzz.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.obleno.zxzz.R;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.response.TKTZDetialRsp;
import com.obleno.zxzz.viewmodel.TiaoKeTongZhiViewModel;

/**
 * One course change notice (extra courseChangeNoticeId).
 */
public class TiaoKeTongZhiDetialActivity extends BaseActivity {
    private TiaoKeTongZhiViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        ((TextView) findViewById(R.id.textView6)).setText("调课通知详情");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        TextView head = findViewById(R.id.list_head);
        // Made visible because the whole notice is written into it; the list on this layout is
        // never given an adapter here.
        head.setVisibility(View.VISIBLE);
        viewModel.getDetialLiveData().observe(this, rsp -> {
            TKTZDetialRsp.DataBean data = rsp.getData();
            // The title goes on the first line, then class, sender and creation time, then a blank
            // line and the content.
            head.setText(data.getTitle() + "\n" + data.getClassName() + "  " + data.getStaffName() + "  " + data.getCreateTime()
                    + "\n\n" + data.getContent());
        });
        viewModel.tiaoKeTongZhiDetial(this, getIntent().getStringExtra("courseChangeNoticeId"));
    }

    @Override
    protected ViewModel initViewModel() {
        viewModel = ViewModelProviders.of(this).get(TiaoKeTongZhiViewModel.class);
        return viewModel;
    }
}
