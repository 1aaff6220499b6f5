/*
 * Shows the latest activity for the area code stored in SPUtils under "ereaCode": its title, time
 * span, place, organizer, an HTML body in a web view and a list of attached files, and lets the
 * user share a link to it. onCreateView binds the views, registers the observer and sends the
 * request; each response fills the views and rebuilds share_url. SharePopUtils calls back one of
 * the five share methods, which read the title back from textView22 and the link from share_url,
 * so they share whatever the last response set. Share results are only logged.
 */
package com.obleno.zxzz.view.fragment;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.LatesActiveFileAdapter;
import com.obleno.zxzz.base.BaseFragment;
import com.obleno.zxzz.bean.request.LastActiveRequest;
import com.obleno.zxzz.bean.response.LastActiveResponse;
import com.obleno.zxzz.utils.SharePopUtils;
import com.obleno.zxzz.viewmodel.ActiveInfomationViewModel;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

import java.util.HashMap;
import java.util.Objects;

public class ActiveInfomationFragment extends BaseFragment implements SharePopUtils.OnShareItemClickListener {

    /**
     * Set in initViewModel; initListener and initData both dereference it, so that must run first.
     */
    private ActiveInfomationViewModel mViewModel;
    private Unbinder unbinder;

    @BindView(R.id.guideline14)
    Guideline guideline14;
    @BindView(R.id.guideline16)
    Guideline guideline16;
    @BindView(R.id.guideline15)
    Guideline guideline15;
    @BindView(R.id.guideline17)
    Guideline guideline17;
    @BindView(R.id.guideline)
    Guideline guideline;

    @BindView(R.id.textView18)
    TextView textView18;
    @BindView(R.id.textView19)
    TextView textView19;
    @BindView(R.id.textView20)
    TextView textView20;
    @BindView(R.id.textView21)
    TextView textView21;

    @BindView(R.id.textView22)
    TextView textView22;
    @BindView(R.id.textView23)
    TextView textView23;
    @BindView(R.id.textView24)
    TextView textView24;
    @BindView(R.id.textView31)
    TextView textView31;
    @BindView(R.id.share)
    ImageView share;

    @BindView(R.id.linearLayout3)
    LinearLayout linearLayout3;
    @BindView(R.id.qmui_webView)
    QMUIWebView qmuiWebView;
    @BindView(R.id.fileList)
    RecyclerView fileList;
    @BindView(R.id.viewPager2)
    ViewPager2 viewPager2;

    @BindView(R.id.view)
    View view;

    @BindView(R.id.textView6)
    TextView textView6;

    @BindView(R.id.imageView2)
    ImageView imageView2;

    @BindView(R.id.frameLayout2)
    ConstraintLayout frameLayout2;
    @BindView(R.id.linearLayout7)
    LinearLayout linearLayout7;
    private String ereaCode;
    private SharePopUtils sharePopUtils;
    /**
     * Null until the first non-null response arrives; every share method sends it as the link.
     */
    private String share_url;

    public static ActiveInfomationFragment newInstance() {
        return new ActiveInfomationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.active_infomation_fragment, container, false);

        // Binding comes before initListener, which writes to bound views; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, root);
        // initListener creates the share popup and the file list's layout manager before the first
        // request goes out.
        initListener();
        initData();
        return root;
    }

    private void initData() {
        ereaCode = SPUtils.getInstance().getString("ereaCode");
        // The area code is read again each time the view is created.
        mViewModel.getLastActive(new LastActiveRequest("", ereaCode));
    }


    private void initListener() {
        textView6.setText("最新活动");
        share.setVisibility(View.VISIBLE);

        sharePopUtils = new SharePopUtils();
        sharePopUtils.setOnItemClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        fileList.setLayoutManager(linearLayoutManager);
        mViewModel.getLastActiveLiveData().observe(this, new Observer<LastActiveResponse>() {
            @Override
            public void onChanged(LastActiveResponse bean) {
                // A null response shows a toast and leaves every view and share_url as they were.
                if (bean == null) {
                    ToastUtils.showShort("当前没有最新活动哦");
                    return;
                }
                // Each text is set only when its value is non-empty, otherwise the view keeps its
                // earlier text; the time span needs both ends, so a start with an empty end leaves
                // textView23 unchanged.
                if (!TextUtils.isEmpty(bean.getActivityTitle())) {

                    textView22.setText(bean.getActivityTitle());
                }
                if (!TextUtils.isEmpty(bean.getActivityHoldingStartTime()) && !TextUtils.isEmpty(bean.getActivityHoldingEndTime())) {
                    textView23.setText(bean.getActivityHoldingStartTime() + " 至 " + bean.getActivityHoldingEndTime());
                }

                if (!TextUtils.isEmpty(bean.getActivitySpaceName())) {
                    textView24.setText(bean.getActivitySpaceName());
                }
                if (!TextUtils.isEmpty(bean.getOrganizeName())) {
                    textView31.setText(bean.getOrganizeName());
                }
                // Rebuilt on every response from the activity id.
                share_url="http://www.share-host.example/share?activityId="+bean.getActivityId() ;
                // The body is rendered as HTML with no base URL and no history URL.
                qmuiWebView.loadDataWithBaseURL(null, bean.getActivityContent(), "text/html", "UTF-8", null);
                // A new adapter is made for each response, replacing the previous file list.
                LatesActiveFileAdapter adapter = new LatesActiveFileAdapter(getContext(), bean.getFileList());
                fileList.setAdapter(adapter);
            }
        });


    }

    @Override
    protected ViewModel initViewModel() {
        mViewModel = ViewModelProviders.of(this).get(ActiveInfomationViewModel.class);

        return mViewModel;
    }

    /**
     * One handler serves both the back icon and the share icon.
     */
    @OnClick({R.id.imageView2, R.id.share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView2:

                // requireNonNull throws if the fragment is no longer attached to an activity.
                Objects.requireNonNull(getActivity()).finish();
                break;
            case R.id.share:

                // The popup reports the chosen platform by calling one of the five share methods
                // below.
                sharePopUtils.showBroadView(getActivity());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; the share methods read textView22, so they must not run
        // after this.
        unbinder.unbind();
    }

    /**
     * Shares a web page whose title and text are both the shown activity title, with no image.
     */
    @Override
    public void onQQClick(String to) {
        ShareParams sp = new ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(textView22.getText().toString());
        sp.setText(textView22.getText().toString());
        sp.setUrl(share_url);
      JShareInterface.share(to, sp, mShareListener);
    }

    @Override
    public void onWeiChartClick(String to) {
        ShareParams sp = new ShareParams();
        sp.setTitle(textView22.getText().toString());
        sp.setText(textView22.getText().toString());
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setUrl(share_url);
        sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_share_slt));

        JShareInterface.share(to, sp, mShareListener);
    }

    /**
     * Sends only the title and the link, with no text and no thumbnail.
     */
    @Override
    public void qqZormClick(String to) {
        ShareParams sp = new ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);


        sp.setTitle(textView22.getText().toString());
        sp.setUrl(share_url);

        JShareInterface.share(to, sp, mShareListener);
    }

    /**
     * Like the other WeChat variants, it decodes the thumbnail resource again on every share.
     */
    @Override
    public void weiChartMonentClick(String to) {
        ShareParams sp = new ShareParams();
        sp.setTitle(textView22.getText().toString());
        sp.setText(textView22.getText().toString());
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setUrl(share_url);
        sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_share_slt));

        JShareInterface.share(to, sp, mShareListener);
    }

    @Override
    public void weiChartFavorite(String to) {
        ShareParams sp = new ShareParams();
        sp.setTitle(textView22.getText().toString());
        sp.setText(textView22.getText().toString());
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setUrl(share_url);
        sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_share_slt));

        JShareInterface.share(to, sp, mShareListener);
    }

    //创建监听
    private PlatActionListener mShareListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {

            LogUtils.e("分享成功");
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable throwable) {
            LogUtils.e("分享失败");

            LogUtils.e("error:" + errorCode + ",msg:" + throwable);
        }

        @Override
        public void onCancel(Platform platform, int action) {
            LogUtils.e("分享取消");
        }
    };

}
