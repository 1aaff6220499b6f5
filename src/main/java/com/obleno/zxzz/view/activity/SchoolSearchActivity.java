/*
 * Lets a user pick a school by typing part of its name. The full school list is fetched once
 * through the view model. Each keystroke, and the arrival of that list, runs search(), which
 * rebuilds two lists in step: the matching schools, and rows that mark which characters to
 * highlight. The adapter shows the rows; a tapped row returns the school at the same position to
 * the caller.
 */
package com.obleno.zxzz.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.ParentCertificationAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.CertificationSearch;
import com.obleno.zxzz.bean.response.SeachSchooleRsp;
import com.obleno.zxzz.viewmodel.GuanLianSchoolViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 关联学校: the schools are loaded once; as a name is typed, the schools whose names hold every
 * character of it are listed with those characters coloured. The tapped school goes back to the
 * opening screen (extras "schoolId", "schoolName").
 */
public class SchoolSearchActivity extends BaseActivity {
    private GuanLianSchoolViewModel viewModel;
    /**
     * Replaced whole by each response and empty until the first one arrives, so a search before
     * then lists nothing.
     */
    private List<SeachSchooleRsp.DataBean> schools = new ArrayList<>();
    /**
     * matched and rows are filled in step, so row n on screen is always matched school n; the
     * click handler depends on this.
     */
    private final List<SeachSchooleRsp.DataBean> matched = new ArrayList<>();
    private final List<CertificationSearch> rows = new ArrayList<>();
    private ParentCertificationAdapter adapter;
    private EditText keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_search);
        ((TextView) findViewById(R.id.textView6)).setText("关联学校");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        keyword = findViewById(R.id.school_keyword);
        RecyclerView list = findViewById(R.id.school_list);
        adapter = new ParentCertificationAdapter(this, rows);
        // position indexes matched directly, which is valid only because search() keeps matched
        // and rows aligned.
        adapter.setOnItemClickListener(position -> {
            setResult(RESULT_OK, new Intent().putExtra("schoolId", matched.get(position).getSchoolId())
                    .putExtra("schoolName", matched.get(position).getSchoolName()));
            finish();
        });
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search();
            }
        });
        // search() runs here too, so a keyword typed before the list arrived is applied at once;
        // viewModel must already have been set by initViewModel.
        viewModel.getSchooleLiveData().observe(this, rsp -> {
            schools = rsp.getData();
            search();
        });
        viewModel.searchSchool(this);
    }

    private void search() {
        String key = keyword.getText().toString().trim();
        matched.clear();
        rows.clear();
        for (SeachSchooleRsp.DataBean school : schools) {
            String name = school.getSchoolName();
            // An empty key lists nothing. Otherwise every character of key must occur somewhere in
            // name, in any order, and repeats count only once: key "中一" matches "第一中学".
            if (key.isEmpty() || !key.chars().allMatch(c -> name.indexOf(c) >= 0)) {
                continue;
            }
            // Marks every position of name whose character occurs in key: for "第一中学" and key "中一"
            // this gives [1, 2]; a character repeated in name is marked each time.
            List<Integer> indexs = new ArrayList<>();
            for (int i = 0; i < name.length(); i++) {
                if (key.indexOf(name.charAt(i)) >= 0) {
                    indexs.add(i);
                }
            }
            matched.add(school);
            rows.add(new CertificationSearch(name, indexs));
        }
        // A full refresh is needed because both lists were rebuilt from scratch.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected ViewModel initViewModel() {
        viewModel = ViewModelProviders.of(this).get(GuanLianSchoolViewModel.class);
        return viewModel;
    }
}
