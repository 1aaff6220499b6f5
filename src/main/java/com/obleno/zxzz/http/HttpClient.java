package com.obleno.zxzz.http;

import com.obleno.zxzz.MyApplication;
import com.obleno.zxzz.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import rxhttp.wrapper.param.RxHttp;

/**
 * The app's http setting: the school server's base URL (R.string.base_url unless set), which
 * RxHttp puts before every relative path.
 */
public class HttpClient {
    private static String baseUrl;

    public static String getBaseUrl() {
        if (baseUrl == null) {
            baseUrl = MyApplication.applicationContext.getString(R.string.base_url);
        }
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /**
     * Gives RxHttp a fresh client after a login, so no connection of the former session is reused.
     */
    public static void ReSetHttpClent() {
        RxHttp.init(new OkHttpClient.Builder()
                .connectTimeout(50L, TimeUnit.SECONDS)
                .readTimeout(50L, TimeUnit.SECONDS)
                .writeTimeout(50L, TimeUnit.SECONDS)
                .build(), false);
    }
}
