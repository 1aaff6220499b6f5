/*
 * Gates app start on the user agreement, then routes to the guide, main or password login screen
 * after a delay of 1500 ms. On first run, a non-cancelable dialog shows the agreement text with
 * two tappable spans that open ProtocolActivity. Agreeing saves the flag, calls the static
 * delay-init listener and schedules the routing; exiting kills the process. Once the agreement is
 * saved, a logged-in user also registers for push before the delay. All delayed work goes through
 * one Handler, which onDestroy clears along with the listener.
 */
package com.obleno.zxzz.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.ups.JPushUPSManager;
import cn.jpush.android.ups.TokenResult;
import cn.jpush.android.ups.UPSRegisterCallBack;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obleno.zxzz.R;
import com.obleno.zxzz.base.BaseActivity;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.span.QMUITouchableSpan;

public class SplashActivity extends BaseActivity {
    /**
     * Read from preferences only in the already-agreed branch. After agreeing in the dialog it
     * stays false, so routing goes to login unless the guide is due.
     */
    private boolean loged;
    private AlertDialog alertDialog;
    private String agreementTopic = "《用户协议》";
    private String privacyTopic = "《隐私政策》";
    /**
     * Static so it can be set before the activity exists. onDestroy nulls it.
     */
    private static OnDelayInitListener onDelayInitListener;
    /** Runs the delayed navigation; onDestroy removes it, so leaving early opens nothing. */
    private final Handler handler = new Handler();
    public static void setDelayInitListener(OnDelayInitListener delayInitListener) {
        SplashActivity.onDelayInitListener = delayInitListener;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The flag defaults to false, so a fresh install shows the agreement dialog.
        boolean agreed = SPUtils.getInstance().getBoolean("tongyi_xieyi", false);
        if (!agreed) {
            showXiYi();
        } else {
            loged = SPUtils.getInstance().getBoolean("isLogin");
            if (loged) {
                JPushInterface.setDebugMode(false);
                // A nonzero return code is reported only as a short toast; routing continues
                // either way.
                JPushUPSManager.registerToken(this, "YOUR_JPUSH_APPKEY", null, "", new UPSRegisterCallBack() {
                    @Override
                    public void onResult(TokenResult result) {
                        if (result.getReturnCode() != 0) {
                            ToastUtils.showShort("推送注册失败");
                        }
                    }
                });
            }
            // The same 1500 ms routing delay is scheduled by the agree button in showXiYi.
            handler.postDelayed(new delay(), 1500);
        }
    }


    /**
     * Description: 跳转登录
     */
    private void goLogin() {
        startActivity(new Intent(this, PasswordLoginActivity.class));//跳转到密码登录界面
    }

    /**
     * 启动到主页
     */
    private void startMin() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
    }
    /**
     *
     * Description: 显示协议
     */
    private void showXiYi() {
        //进入隐私政策
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //设置内容
        LayoutInflater factory = LayoutInflater.from(this);
        final View textEntryView = factory.inflate(R.layout.layout_yonghuxieyi, null);

        TextView yinsi_exit = textEntryView.findViewById(R.id.exit);
        TextView yinsi_tongyi = textEntryView.findViewById(R.id.tong_yi);
        QMUIQQFaceView qqFaceHtml = textEntryView.findViewById(R.id.qqfaceView);
        // The link spans are applied over the text already set in the layout, located by the two
        // topic strings.
        String html = qqFaceHtml.getText().toString();
        final SpannableString spannableString = new SpannableString(html);
        QMUITouchableSpan agreementSpan = new QMUITouchableSpan(qqFaceHtml, R.attr.app_skin_span_normal_text_color,
                R.attr.app_skin_span_pressed_text_color,
                R.attr.app_skin_span_normal_bg_color,
                R.attr.app_skin_span_pressed_bg_color) {
            @Override
            public void onSpanClick(View view) {
                //用户协议
                Intent intent = new Intent(SplashActivity.this,ProtocolActivity.class);
                intent.putExtra("title",getResources().getString(R.string.yonghuxieyi));
                startActivity(intent);
            }
        };
        agreementSpan.setNormalTextColor(getResources().getColor(R.color.oriange));
        agreementSpan.setPressedTextColor(getResources().getColor(R.color.oriange));
        agreementSpan.setIsNeedUnderline(true);
        // The layout text must contain the topic: if it is missing, indexOf returns -1 and setSpan
        // throws. Example: a topic at index 10 has 6 characters, so the span covers 10 to 16.
        spannableString.setSpan(agreementSpan, html.indexOf(agreementTopic), html.indexOf(agreementTopic) + agreementTopic.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        QMUITouchableSpan privacySpan = new QMUITouchableSpan(qqFaceHtml, R.attr.app_skin_span_normal_text_color,
                R.attr.app_skin_span_pressed_text_color,
                R.attr.app_skin_span_normal_bg_color,
                R.attr.app_skin_span_pressed_bg_color) {
            @Override
            public void onSpanClick(View widget) {
                //隐私政策
                Intent intent = new Intent(SplashActivity.this,ProtocolActivity.class);
                intent.putExtra("title",getResources().getString(R.string.yonghuzhengce));
                startActivity(intent);
            }
        };
        privacySpan.setNormalTextColor(getResources().getColor(R.color.oriange));
        privacySpan.setPressedTextColor(getResources().getColor(R.color.oriange));
        privacySpan.setIsNeedUnderline(true);
        // Same rule as the agreement span: privacyTopic must occur in the layout text.
        spannableString.setSpan(privacySpan, html.indexOf(privacyTopic), html.indexOf(privacyTopic) + privacyTopic.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        qqFaceHtml.setText(spannableString);
        yinsi_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exiting dismisses the dialog, finishes the activity and kills the process, so
                // nothing after the splash runs.
                alertDialog.dismiss();
                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        yinsi_tongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // alertDialog is assigned by builder.show at the end of this method, so it is set
                // by the time the button can be tapped.
                if (alertDialog != null) {
                    SPUtils.getInstance().put("tongyi_xieyi", true);
                    onDelayInitListener.onInit();
                    handler.postDelayed(new delay(), 1500);
                    alertDialog.dismiss();
                }
            }
        });
        builder.setCancelable(false);
        builder.setView(textEntryView);
        // show builds and displays the dialog and returns it. The exit and agree handlers rely on
        // this field.
        alertDialog = builder.show();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        onDelayInitListener = null;
        // Passing null removes every pending callback and message, so a delay runnable still
        // queued never starts a new screen.
        handler.removeCallbacksAndMessages(null);

    }

    public class delay implements Runnable {
        @Override
        public void run() {
            // On first launch the flag is false, so it is set and the guide opens; later launches
            // go to main when logged in, otherwise to login.
            if (!SPUtils.getInstance().getBoolean("isFirstInstall")) {
                SPUtils.getInstance().put("isFirstInstall", true);
                startActivity(new Intent(SplashActivity.this, GuideActivity.class));
            } else {
                if (loged) {
                    startMin();
                } else {
                    goLogin();
                }
            }
            // The splash finishes on every branch, so back from the next screen does not return
            // here.
            finish();
        }
    }

    @Override
    protected ViewModel initViewModel() {
        // The splash uses no ViewModel.
        return null;
    }

    public interface OnDelayInitListener {
        void onInit();
    }

}
