/*
 * Uses the "title" extra as the screen title and also picks the body by it. A title equal to the
 * yonghuzhengce string shows the privacy text; any other title, null included, shows the agreement
 * text.
 */
package com.obleno.zxzz.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.obleno.zxzz.R;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.viewmodel.ProtocolViewModel;

/**
 * The user agreement or the privacy policy, by the "title" extra.
 */
public class ProtocolActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.textView6)).setText(title);
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.protocol_content)).setText(getString(R.string.yonghuzhengce).equals(title)
                ? R.string.privacy_content : R.string.agreement_content);
    }

    @Override
    protected ViewModel initViewModel() {
        return ViewModelProviders.of(this).get(ProtocolViewModel.class);
    }
}
