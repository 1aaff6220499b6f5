/*
 * Shows one notice: its title, organization name, publish time, HTML body and attached file list.
 * onCreate binds the views and builds the adapter over fileList. It then attaches the LiveData
 * observer and only after that requests the detail by the MESSAGE_ID intent extra, so an observer
 * is already waiting for the result.
 */
package com.obleno.zxzz.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.MessageFileListAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.request.MessageDetialRequest;
import com.obleno.zxzz.bean.response.MessageListDetialResponse;
import com.obleno.zxzz.viewmodel.MessageDetialViewModel;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

import java.util.ArrayList;
import java.util.List;

public class MessageDetialActivity extends BaseActivity {
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.jigou)
    TextView jigou;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.webView)
    QMUIWebView webView;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    private MessageDetialViewModel messageDetialViewModel;
    private MessageFileListAdapter messageFileListAdapter;
    /**
     * The adapter is given this same list instance, so the observer fills it in place and notifies
     * instead of building a new adapter.
     */
    private List<MessageListDetialResponse.FileListBean> fileList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detial);
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();
    }

    private void initData() {
        // A missing MESSAGE_ID extra passes null into the request.
        messageDetialViewModel.getMessageDetial(new MessageDetialRequest(getIntent().getStringExtra("MESSAGE_ID")));
    }

    private void initListener() {
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        messageDetialViewModel.getMessageDetialLiveData().observe(this, new Observer<MessageListDetialResponse>() {
            @Override
            public void onChanged(MessageListDetialResponse messageListDetialResponse) {
                title.setText(messageListDetialResponse.getNoticeName());
                jigou.setText(messageListDetialResponse.getOrganizeName());
                time.setText(messageListDetialResponse.getNoticePublishTime());
                // With a null base URL the WebView uses about:blank as the base, so relative links
                // or images in the content have nothing to resolve against.
                webView.loadDataWithBaseURL(null, messageListDetialResponse.getNoticeContent(),"text/html","UTF-8", null);
                // Files are appended, not replaced, so the list grows with each emission.
                fileList.addAll(messageListDetialResponse.getFileList());
                messageFileListAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initView() {
        textView6.setText("消息详情");
        // Vertical and not reversed, so files show top to bottom in list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        messageFileListAdapter = new MessageFileListAdapter(this, fileList);
        recyclerView.setAdapter(messageFileListAdapter);
    }

    @Override
    protected ViewModel initViewModel() {
        messageDetialViewModel = ViewModelProviders.of(this).get(MessageDetialViewModel.class);
        return messageDetialViewModel;
    }
}
