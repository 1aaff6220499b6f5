/*
 * Lists leave-class and change-class applications in pages, through a load-more wrapper around a
 * text-row adapter. load records the page it asks for before sending the request. The response
 * observer uses that field to decide whether to clear the list first, then appends the rows and
 * records whether more pages exist. Scrolling to the end asks for the next page only while the
 * last page was full. Tapping a row opens its detail by changeClassLogId.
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
import com.obleno.zxzz.adapter.recycler.TextRowAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.base.LoadMoreWrapper;
import com.obleno.zxzz.bean.response.ApprovalReturnShiftRsp;
import com.obleno.zxzz.callback.EndlessRecyclerOnScrollListener;
import com.obleno.zxzz.viewmodel.ApprovalReturnShiftViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Leave-class and change-class applications for the approver, in pages of 20, asked again from
 * the first page each time the screen shows; an application opens its detail.
 */
public class ApprovalReturnShiftActivity extends BaseActivity {
    /**
     * Indexed by changeType: 1 is 退班 and 2 is 换班, and index 0 is left blank. The detail screen
     * uses this table as well.
     */
    static final String[] TYPES = {"", "退班", "换班"};
    static final String[] STATES = {"待审批", "已同意", "已驳回"};
    private static final int SIZE = 20;
    private ApprovalReturnShiftViewModel viewModel;
    private final List<ApprovalReturnShiftRsp.DataBean> applications = new ArrayList<>();
    /**
     * The page most recently asked for. The observer reads it to tell a first page, which replaces
     * the rows, from a later one, which appends to them.
     */
    private int page = 1;
    /**
     * True when the last page came back full. With SIZE 20, a page of 20 rows means more may
     * follow, while 19 rows means the end was reached.
     */
    private boolean more;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ((TextView) findViewById(R.id.textView6)).setText("退换班审批");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        RecyclerView recycler = findViewById(R.id.list_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        LoadMoreWrapper wrapper = new LoadMoreWrapper(new TextRowAdapter<>(applications,
                item -> item.getStudentName() + "　" + TYPES[item.getChangeType()] + "　" + STATES[item.getState()],
                position -> startActivity(new Intent(this, ApprovalReturnShiftDetailActivity.class)
                        .putExtra("changeClassLogId", applications.get(position).getChangeClassLogId()))));
        recycler.setAdapter(wrapper);
        recycler.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (more) {
                    // The wrapper's footer state is changed before the next page is requested.
                    // When no page is left, it gets the same state the observer sets after a short
                    // page.
                    wrapper.setLoadState(1);
                    load(page + 1);
                } else {
                    wrapper.setLoadState(3);
                }
            }
        });
        viewModel.getLiveData().observe(this, rsp -> {
            if (page == 1) {
                applications.clear();
            }
            applications.addAll(rsp.getData());
            more = rsp.getData().size() == SIZE;
            wrapper.setLoadState(more ? 2 : 3);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so decisions made on the detail screen show up on
        // return. Because page is then 1, the observer clears the old rows.
        load(1);
    }

    @Override
    protected ViewModel initViewModel() {
        viewModel = ViewModelProviders.of(this).get(ApprovalReturnShiftViewModel.class);
        return viewModel;
    }

    /** Both kinds of application, in every state. */
    private void load(int page) {
        this.page = page;
        viewModel.getApprovalList(this, page, SIZE, Arrays.asList(1, 2), null);
    }
}
