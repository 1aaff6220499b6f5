/*
 * Posts an empty JSON body with the stored token, so the server picks the classes from the login
 * alone, and returns ClassListRsp to an ArrayResultCallBack on the main thread.
 */
package com.obleno.zxzz.model;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.request.ClassListRequest;
import com.obleno.zxzz.bean.response.ClassListRsp;
import com.obleno.zxzz.callback.ArrayResultCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * The logged-in account's classes.
 */
public class ClassListModel {
    @SuppressLint("CheckResult")
    public void getClassList(ClassListRequest request, ArrayResultCallBack<ClassListRsp> callBack) {
        RxHttp.postJson("mobile/class/list")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .asObject(ClassListRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(callBack::onComplete)
                .subscribe(rsp -> {
                    // The whole ClassListRsp goes to onSuccess on errCode 0, else errMsg goes to
                    // onFail; onComplete then runs through doFinally, also after onError.
                    if (rsp.getErrCode() == 0) {
                        callBack.onSuccess(rsp);
                    } else {
                        callBack.onFail(rsp.getErrMsg());
                    }
                }, throwable -> callBack.onError(throwable.getMessage()));
    }
}
