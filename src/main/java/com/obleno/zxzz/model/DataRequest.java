package com.obleno.zxzz.model;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obleno.zxzz.callback.MVPCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * Sends a model's request with the login token and answers its callback on the main thread: the
 * answer's data, read as the given type, when errCode is 0, else the server's message; then
 * onComplete.
 */
class DataRequest {
    private static final Gson GSON = new Gson();

    static <T> void send(RxHttp request, Class<T> dataType, MVPCallBack<T> callBack) {
        request.addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .asObject(JsonObject.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(callBack::onComplete)
                .subscribe(answer -> {
                    if (answer.get("errCode").getAsInt() == 0) {
                        callBack.onSuccess(GSON.fromJson(answer.get("data"), dataType));
                    } else {
                        callBack.onFail(answer.get("errMsg").getAsString());
                    }
                }, throwable -> callBack.onError(throwable.getMessage()));
    }
}
