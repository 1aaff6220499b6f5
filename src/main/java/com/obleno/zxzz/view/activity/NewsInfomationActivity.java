/*
 * Shows one news item (title, organizer, publish time, an HTML body in a web view and its attached
 * files) and lets the user share it. onCreate binds the views, init sets up the header, the file
 * list layout and the share popup, and getData registers the detail observer before requesting the
 * item named by the news_id extra. The observer fills the views and prepares share_url and
 * shareBitmap, which the share handlers read; share_url stays null until the detail arrives. The
 * popup calls one of five handlers with a platform name, and each handler passes ShareParams and
 * mShareListener to JShareInterface.share.
 */
package com.obleno.zxzz.view.activity;

import android.graphics.Bitmap;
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
import butterknife.OnClick;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

import com.blankj.utilcode.util.LogUtils;
import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.FileAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.response.NewsDetialResponse;
import com.obleno.zxzz.utils.ImageUtils;
import com.obleno.zxzz.utils.SharePopUtils;
import com.obleno.zxzz.viewmodel.NewsDetialViewModel;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

import java.util.HashMap;
import java.util.List;

public class NewsInfomationActivity extends BaseActivity implements SharePopUtils.OnShareItemClickListener {

    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.textView17)
    TextView textView17;
    @BindView(R.id.textView34)
    TextView textView34;
    @BindView(R.id.textView35)
    TextView textView35;
    @BindView(R.id.qmui_webView)
    QMUIWebView webView;
    @BindView(R.id.fileRecycler)
    RecyclerView filesRC;
    @BindView(R.id.share)
    ImageView share;
    private NewsDetialViewModel newsDetialViewModel;
    private SharePopUtils sharePopUtils;
    private String share_url;
    /**
     * Built from the imgUrl intent extra when the detail arrives; the onWeiChartClick,
     * weiChartMonentClick and weiChartFavorite handlers send it as image data.
     */
    private Bitmap shareBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_infomation);
        ButterKnife.bind(this);
        init();
        getData();

    }

    private void getData() {
        newsDetialViewModel.getResponseMutableLiveData().observe(this, new Observer<NewsDetialResponse>() {
            @Override
            public void onChanged(NewsDetialResponse newsDetialResponse) {
                textView17.setText(newsDetialResponse.getData().getNewsTitle());

                textView34.setText(newsDetialResponse.getData().getOrganizeName());
                textView35.setText(newsDetialResponse.getData().getNewsPublishTime());
                // The content is HTML from the server, loaded as a data string rather than by URL;
                // with a base URL the encoding is its charset, so Chinese text, '%' and '#' show as
                // they are.
                webView.loadDataWithBaseURL(null, newsDetialResponse.getData().getNewsContent(), "text/html", "UTF-8", null);
                // The link carries the news id from the response, so it exists only after the
                // detail has loaded.
                share_url = "http://www.news-share.example/share?newsId=" + newsDetialResponse.getData().getNewsId();
                // The share image comes from the intent extra, not from the response.
                shareBitmap = ImageUtils.getBitMBitmap(getIntent().getStringExtra("imgUrl"));
                List<NewsDetialResponse.DataBean.FileListBean> fileList = newsDetialResponse.getData().getFileList();
                // A new adapter is set each time a detail arrives, replacing the previous file
                // list.
                filesRC.setAdapter(new FileAdapter(NewsInfomationActivity.this, fileList));
            }
        });
        // The observer is registered before this request, so the response reaches it.
        newsDetialViewModel.getNewsDetialData(this, getIntent().getStringExtra("news_id"));
    }

    @Override
    protected ViewModel initViewModel() {
        newsDetialViewModel = ViewModelProviders.of(this).get(NewsDetialViewModel.class);
        return newsDetialViewModel;
    }

    public void init() {
        share.setVisibility(View.VISIBLE);
        textView6.setText("学校快讯");
        filesRC.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        sharePopUtils = new SharePopUtils();
        sharePopUtils.setOnItemClickListener(this);
    }

    /**
     * Only logs whether a share finished, failed or was cancelled; it shows the user nothing.
     */
    private PlatActionListener mShareListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            LogUtils.e("分享成功");
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            LogUtils.e("分享失败");
            LogUtils.e("error:" + errorCode + ",msg:" + error);
        }

        @Override
        public void onCancel(Platform platform, int action) {
            LogUtils.e("分享取消");
        }
    };

    @OnClick({R.id.imageView2, R.id.share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView2:
                finish();
                break;
            case R.id.share:
                sharePopUtils.showBroadView(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy so the web view is torn down with nothing
        // attached.
        webView.removeAllViews();
        webView.destroy();
    }

    @Override
    public void onQQClick(String platform) {

        final ShareParams shareParams = new ShareParams();
        // All handlers share a webpage with the title and share_url. They differ in text and
        // image source.
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setTitle(textView17.getText().toString());
        shareParams.setText(textView17.getText().toString());
        shareParams.setUrl(share_url);
        // The QQ handlers pass the image as the imgUrl URL rather than as the prepared bitmap.
        shareParams.setImageUrl(getIntent().getStringExtra("imgUrl"));
        JShareInterface.share(platform, shareParams, mShareListener);
    }

    @Override
    public void onWeiChartClick(String platform) {
        ShareParams shareParams = new ShareParams();
        shareParams.setTitle(textView17.getText().toString());
        shareParams.setText(textView17.getText().toString());
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setUrl(share_url);
        // Here the image is the bitmap prepared when the detail loaded, not a URL.
        shareParams.setImageData(shareBitmap);
        JShareInterface.share(platform, shareParams, mShareListener);
    }

    @Override
    public void qqZormClick(String platform) {
        // Unlike onQQClick, this handler sets no text, only the title, URL and image URL.
        final ShareParams shareParams = new ShareParams();
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setTitle(textView17.getText().toString());
        shareParams.setUrl(share_url);
        shareParams.setImageUrl(getIntent().getStringExtra("imgUrl"));
        JShareInterface.share(platform, shareParams, mShareListener);
    }

    @Override
    public void weiChartMonentClick(String platform) {
        ShareParams shareParams = new ShareParams();
        shareParams.setTitle(textView17.getText().toString());
        shareParams.setText(textView17.getText().toString());
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setUrl(share_url);
        shareParams.setImageData(shareBitmap);
        JShareInterface.share(platform, shareParams, mShareListener);

    }

    @Override
    public void weiChartFavorite(String platform) {
        // Same parameters as onWeiChartClick; only the platform name differs.
        ShareParams shareParams = new ShareParams();
        shareParams.setTitle(textView17.getText().toString());
        shareParams.setText(textView17.getText().toString());
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setUrl(share_url);
        shareParams.setImageData(shareBitmap);
        JShareInterface.share(platform, shareParams, mShareListener);
    }
}
