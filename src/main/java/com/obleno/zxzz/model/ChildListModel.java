/*
 * Posts an empty JSON body with only the Authorization token to name the parent, and reports the
 * ChildListResponse to an ArrayResultCallBack on the main thread.
 */
package com.obleno.zxzz.model;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.ChildListResponse;
import com.obleno.zxzz.callback.ArrayResultCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * Asks for the logged-in parent's children.
 */
public class ChildListModel {
    public void getChilList(ArrayResultCallBack<ChildListResponse> callBack) {
        RxHttp.postJson("mobile/children/message")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .asObject(ChildListResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(callBack::onComplete)
                .subscribe(rsp -> {
                    // A non-zero errCode is a server refusal rather than an exception, so it goes
                    // to onFail; onError is kept for failed requests and unreadable answers.
                    if (rsp.getErrCode() == 0) {
                        callBack.onSuccess(rsp);
                    } else {
                        callBack.onFail(rsp.getErrMsg());
                    }
                }, throwable -> callBack.onError(throwable.getMessage()));
    }
}
