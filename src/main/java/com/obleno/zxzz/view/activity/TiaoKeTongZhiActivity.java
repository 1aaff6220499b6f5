/*
 * Pages through course change notices. The first page is requested in onCreate, and each scroll to
 * the end requests the next one while noMore is false. Every response is appended both to notices,
 * which keeps the beans for their ids, and to rows, the title and class/time strings the
 * TextItemAdapter shows. The two lists therefore grow together, and a tapped position indexes into
 * notices. noMore is decided by the size of the last page alone.
 */
package com.obleno.zxzz.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.TextItemAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.base.LoadMoreWrapper;
import com.obleno.zxzz.bean.response.TKTZRsp;
import com.obleno.zxzz.callback.EndlessRecyclerOnScrollListener;
import com.obleno.zxzz.viewmodel.TiaoKeTongZhiViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 调课通知: the course change notices of the account's classes, a page at a time; a notice opens
 * its detail.
 */
public class TiaoKeTongZhiActivity extends BaseActivity {
    private static final int PAGE_SIZE = 10;
    private TiaoKeTongZhiViewModel viewModel;
    private final List<TKTZRsp.DataBean> notices = new ArrayList<>();
    /**
     * Page numbers start at 1, and onLoadMore pre-increments, so the first scroll request asks for
     * page 2.
     */
    private int page = 1;
    private boolean noMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        ((TextView) findViewById(R.id.textView6)).setText("调课通知");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        List<String[]> rows = new ArrayList<>();
        TextItemAdapter adapter = new TextItemAdapter(rows);
        // The click position is used directly as an index into notices, which holds because rows
        // and notices are appended in the same loop.
        adapter.setOnItemClickListener(position -> startActivity(new Intent(this, TiaoKeTongZhiDetialActivity.class)
                .putExtra("courseChangeNoticeId", notices.get(position).getCourseChangeNoticeId())));
        LoadMoreWrapper wrapper = new LoadMoreWrapper(adapter);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(wrapper);
        list.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (!noMore) {
                    wrapper.setLoadState(1);
                    viewModel.getTKTZ(TiaoKeTongZhiActivity.this, ++page, PAGE_SIZE);
                }
            }
        });
        viewModel.getLiveData().observe(this, rsp -> {
            for (TKTZRsp.DataBean bean : rsp.getData()) {
                notices.add(bean);
                rows.add(new String[]{bean.getTitle(), bean.getClassName() + "  " + bean.getCreateTime()});
            }
            // A short page ends paging. With PAGE_SIZE 10, a response of 7 notices sets noMore and
            // gives the wrapper 3. A page of exactly 10 keeps paging open, and if the next page
            // comes back empty, that empty page ends it.
            noMore = rsp.getData().size() < PAGE_SIZE;
            adapter.notifyDataSetChanged();
            wrapper.setLoadState(noMore ? 3 : 2);
        });
        viewModel.getTKTZ(this, page, PAGE_SIZE);
    }

    @Override
    protected ViewModel initViewModel() {
        viewModel = ViewModelProviders.of(this).get(TiaoKeTongZhiViewModel.class);
        return viewModel;
    }
}
