/*
 * Asks for page 1 of the messages, ten per page. Each answer is appended both to messages and to
 * the RowAdapter, as title rows with the organisation and publish time. Scrolling to the end asks
 * for page+1 while page is below total. A row click opens the message detail with the notice id of
 * the message at that position.
 */
package com.obleno.zxzz.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.RowAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.base.LoadMoreWrapper;
import com.obleno.zxzz.bean.response.MessageListResponse;
import com.obleno.zxzz.callback.EndlessRecyclerOnScrollListener;
import com.obleno.zxzz.viewmodel.MessageListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's messages, ten a page, more on scrolling to the end; a message opens its notice.
 */
public class MessageListActivity extends BaseActivity {
    private MessageListViewModel messageListViewModel;
    private RowAdapter adapter;
    /**
     * Kept in step with the adapter's rows: the observer appends to both from the same answer, so
     * a row position indexes this list.
     */
    private final List<MessageListResponse.ListBean> messages = new ArrayList<>();
    private int page = 1;
    /**
     * 0 until the first answer, so an early scroll only sets load state 3.
     */
    private int total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new RowAdapter(this, "我的消息");
        adapter.setOnRowClick(position -> startActivity(new Intent(this, MessageDetialActivity.class)
                .putExtra("MESSAGE_ID", messages.get(position).getNoticeId())));
        LoadMoreWrapper loadMoreWrapper = new LoadMoreWrapper(adapter);
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setAdapter(loadMoreWrapper);
        recycler.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (page < total) {
                    loadMoreWrapper.setLoadState(1);
                    // page itself is not advanced here; the observer takes it from the answer.
                    messageListViewModel.getMsgList(MessageListActivity.this, page + 1, 10);
                } else {
                    loadMoreWrapper.setLoadState(3);
                }
            }
        });
        messageListViewModel.getMsgListLiveData().observe(this, bean -> {
            page = bean.getData().getPage();
            total = bean.getData().getTotalPage();
            messages.addAll(bean.getData().getList());
            List<String[]> rows = new ArrayList<>();
            for (MessageListResponse.ListBean message : bean.getData().getList()) {
                rows.add(new String[]{message.getNoticeName(), message.getOrganizeName() + " " + message.getNoticePublishTime()});
            }
            adapter.add(rows);
            // Example: page 1 of 3 gives state 2; page 3 of 3 gives state 3.
            loadMoreWrapper.setLoadState(page < total ? 2 : 3);
        });
        messageListViewModel.getMsgList(this, page, 10);
    }

    @Override
    protected ViewModel initViewModel() {
        messageListViewModel = ViewModelProviders.of(this).get(MessageListViewModel.class);
        return messageListViewModel;
    }
}
