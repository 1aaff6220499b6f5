/*
 * Fetches the token's user detail, unwraps it from the answer's envelope and reports on the main
 * thread. The bare detail goes to onSuccess when errCode is 0, errMsg to onFail otherwise, and the
 * error message to onError on failure, followed by onComplete once through doFinally.
 */
package com.obleno.zxzz.model;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.UserDetialResponse;
import com.obleno.zxzz.callback.MVPCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * Asks for the logged-in user's detail; the callback hears it on the main thread.
 */
public class UserDetialModel {
    /** The answer: the detail is its data. */
    static class Rsp {
        /**
         * The fields are filled from the answer's keys of the same names.
         */
        int errCode;
        String errMsg;
        UserDetialResponse data;
    }

    public void getUserDetial(MVPCallBack<UserDetialResponse> callBack) {
        RxHttp.postJson("mobile/my/info")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .asObject(Rsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(callBack::onComplete)
                .subscribe(rsp -> {
                    if (rsp.errCode == 0) {
                        callBack.onSuccess(rsp.data);
                    } else {
                        callBack.onFail(rsp.errMsg);
                    }
                }, throwable -> callBack.onError(throwable.getMessage()));
    }
}
