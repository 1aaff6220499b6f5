/*
 * Shows one announcement and lets the user share it. The activity registers with BusUtils in
 * onStart and unregisters in onStop, and views are bound in onCreate before that, so the sticky
 * announcement reaches ReciveData with the views ready. ReciveData fills the title, the time and
 * the web view, and builds share_url. The share icon opens the SharePopUtils popup, which calls
 * back one of the platform methods with a platform name. Each callback builds webpage-type
 * ShareParams from the shown title and share_url and passes them to JShareInterface with one
 * listener that only logs the result.
 */
package com.obleno.zxzz.view.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.obleno.zxzz.R;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.response.GongGaoListResponse;
import com.obleno.zxzz.utils.SharePopUtils;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

import java.util.HashMap;

public class GongGaoDetialActivity extends BaseActivity implements SharePopUtils.OnShareItemClickListener {

    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.qmui_webView)
    QMUIWebView qmuiWebView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time)
    TextView time;
    /**
     * Built in ReciveData from the announcement id and read by every share callback; it stays null
     * until an announcement has been received.
     */
    private String share_url;
    /**
     * Created in initView with this activity as its listener, so popup choices come back to the
     * share callbacks below.
     */
    private SharePopUtils sharePopUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_gao_detial);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        textView6.setText("公告详情");
        // The share icon is made visible here, so sharing is offered only on this screen.
        share.setVisibility(View.VISIBLE);
        sharePopUtils = new SharePopUtils();
        sharePopUtils.setOnItemClickListener(this);
    }

    @Override
    protected ViewModel initViewModel() {
        return null;
    }


    // Receives the announcement posted as sticky event by the search screen
    @BusUtils.Bus(tag = GongGaoSearchActivity.GONG_GAO_DATA,sticky = true)
    public void ReciveData(GongGaoListResponse.ListBean data){
        title.setText(data.getAnnouncementTitle());
        time.setText(data.getAnnouncementPublishTime());
        // The announcement content is passed as an HTML string, not loaded from a URL; with a base
        // URL the encoding is its charset, so Chinese text, '%' and '#' are shown as they are.
        qmuiWebView.loadDataWithBaseURL(null, data.getAnnouncementContent(),"text/html","UTF-8", null);
        // For an announcement id of 42 this gives the share URL ending in "announcementId=42".
        share_url="http://www.share-host.example/share?announcementId="+data.getAnnouncementId();
        LogUtils.e("share_url:"+share_url);

    }

    /**
     * The back arrow and the share icon are both routed here by the generated binding; only the
     * two ids listed are handled.
     */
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
    protected void onStart() {
        super.onStart();
        // Registering in onStart means the sticky announcement is delivered after ButterKnife has
        // bound the views in onCreate, so ReciveData can set them.
        BusUtils.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Balances the register in onStart so the bus holds no reference to a stopped activity.
        BusUtils.unregister(this);
    }

    /**
     * The parameter title is the platform name given to JShareInterface.share; this.title is the
     * TextView, whose text is used as the share title and body.
     */
    @Override
    public void onQQClick(String title) {
        ShareParams sp = new ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(this.title.getText().toString());
        sp.setText(this.title.getText().toString());
        sp.setUrl(share_url);
        JShareInterface.share(title, sp, mShareListener);
    }

    @Override
    public void onWeiChartClick(String title) {
        ShareParams sp = new ShareParams();
        sp.setTitle(this.title.getText().toString());
        sp.setText(this.title.getText().toString());
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setUrl(share_url);
        // The thumbnail is decoded from the mipmap resource again on every WeChat share.
        sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_share_slt));
        JShareInterface.share(title, sp, mShareListener);
    }

    @Override
    public void qqZormClick(String title) {
        ShareParams sp = new ShareParams();

        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(this.title.getText().toString());

        sp.setUrl(share_url);
        JShareInterface.share(title, sp, mShareListener);
    }

    @Override
    public void weiChartMonentClick(String title) {
        ShareParams sp = new ShareParams();
        sp.setTitle(this.title.getText().toString());
        sp.setText(this.title.getText().toString());
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setUrl(share_url);
        sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_share_slt));
        JShareInterface.share(title, sp, mShareListener);
    }

    @Override
    public void weiChartFavorite(String title) {
        ShareParams sp = new ShareParams();
        sp.setTitle(this.title.getText().toString());
        sp.setText(this.title.getText().toString());
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setUrl(share_url);
        sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_share_slt));
        JShareInterface.share(title, sp, mShareListener);
    }

    /**
     * Shared by all five share callbacks; none of its callbacks changes state or tells the user,
     * they only write to the log.
     */
    private PlatActionListener mShareListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            LogUtils.e("分享成功");
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            LogUtils.e("分享失败");
            // The error code and the throwable are joined into one log line.
            LogUtils.e("error:" + errorCode + ",msg:" + error);
        }

        @Override
        public void onCancel(Platform platform, int action) {
            LogUtils.e("分享取消");
        }
    };
}
