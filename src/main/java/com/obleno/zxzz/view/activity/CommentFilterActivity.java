/*
 * Preselects the radio button whose code equals the incoming extra. On confirm it returns the
 * checked button's code with RESULT_OK and closes. CODES and IDS are parallel arrays, so index i
 * pairs a code with its button.
 */
package com.obleno.zxzz.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import com.obleno.zxzz.R;
import com.obleno.zxzz.base.BaseActivity;

/**
 * Picks which done comments to list: all ("200"), 待审核 ("0"), 已通过 ("1") or 未通过 ("2"). Takes
 * and returns the code as the "commentStatus" extra.
 */
public class CommentFilterActivity extends BaseActivity {
    private static final String[] CODES = {"200", "0", "1", "2"};
    private static final int[] IDS = {R.id.filter_all, R.id.filter_pending, R.id.filter_passed, R.id.filter_rejected};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_filter);
        ((TextView) findViewById(R.id.textView6)).setText("筛选");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        RadioGroup group = findViewById(R.id.filter_group);
        String current = getIntent().getStringExtra("commentStatus");
        // An incoming value that matches no code, or a missing extra, leaves the group unchecked.
        for (int i = 0; i < CODES.length; i++) {
            if (CODES[i].equals(current)) {
                group.check(IDS[i]);
            }
        }
        findViewById(R.id.filter_confirm).setOnClickListener(v -> {
            // If no button is checked, no result is set and the caller gets Android's default
            // cancelled result; the back arrow also closes without data.
            for (int i = 0; i < IDS.length; i++) {
                if (IDS[i] == group.getCheckedRadioButtonId()) {
                    setResult(RESULT_OK, new Intent().putExtra("commentStatus", CODES[i]));
                }
            }
            finish();
        });
    }

    @Override
    protected ViewModel initViewModel() {
        return null;
    }
}
