/*
 * Sets up app-wide libraries when the process starts, but holds most of that setup back until a
 * stored preference flag is true. onCreate publishes the application context in a static field and
 * registers the bus. It then either calls init at once or gives SplashActivity a callback that
 * calls init later. init configures the swipe-back, utility, image picker, crop, HTTP, video
 * player and share libraries in a fixed sequence.
 */
package com.obleno.zxzz;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.share.android.api.JShareInterface;

import com.bilibili.boxing.BoxingCrop;
import com.bilibili.boxing.BoxingMediaLoader;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.obleno.zxzz.boxing.BoxingGlideLoader;
import com.obleno.zxzz.boxing.BoxingUcrop;
import com.obleno.zxzz.utils.BusRegistry;
import com.obleno.zxzz.view.activity.SplashActivity;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import rxhttp.wrapper.param.RxHttp;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class MyApplication extends Application {
    /**
     * Assigned in onCreate and null before that, so any reader must run after the Application has
     * been created.
     */
    public static Context applicationContext = null;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = getApplicationContext();
        BusRegistry.register();
        // The flag is read with a default of false, so when the key has never been written the
        // deferred branch is taken.
        if (SPUtils.getInstance().getBoolean("tongyi_xieyi", false)) {
            init();
        } else {
            // From this branch, init runs only when the listener's onInit is called. Until then
            // none of the libraries in init are set up.
            SplashActivity.setDelayInitListener(new SplashActivity.OnDelayInitListener() {
                @Override
                public void onInit() {
                    init();
                }
            });
        }
    }

    private void init() {
        QMUISwipeBackActivityManager.init(this);
        Utils.init(MyApplication.this);
        MultiDex.install(MyApplication.this);
        BoxingMediaLoader.getInstance().init(new BoxingGlideLoader());
        BoxingCrop.getInstance().init(new BoxingUcrop());
        // Builds one client with 50-second connect, read and write timeouts. It is handed to
        // RxHttp below, so RxHttp requests use these limits.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(50L, TimeUnit.SECONDS)//连接超时时间
                .readTimeout(50L, TimeUnit.SECONDS)//读取超时时间
                .writeTimeout(50L, TimeUnit.SECONDS)//写入超时时间
                .build();

        //创建RxHttp对象，同时具备OkHttp的各种能力
        RxHttp.init(okHttpClient, false);
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);

        //极光统计开关
        JCollectionAuth.setAuth(this, true);
        JShareInterface.setDebugMode(false);
        JShareInterface.init(this);
    }


}
