/*
 * Posts the new userPhone and captchaCode as JSON fields, with the token read from SPUtils at call
 * time, and hands the parsed ChangePhoneResponse to the callback on the main thread.
 */
package com.obleno.zxzz.model;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.request.ChangeRequest;
import com.obleno.zxzz.bean.response.ChangePhoneResponse;
import com.obleno.zxzz.callback.MVPCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * Changes the logged-in user's phone to a new one, proven by the captcha sent to it.
 */
public class ChangePhoneModel {
    public void changePhone(ChangeRequest request, MVPCallBack<ChangePhoneResponse> callBack) {
        RxHttp.postJson("mobile/my/changePhone")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("userPhone", request.getUserPhone())
                .add("captchaCode", request.getCaptchaCode())
                .asObject(ChangePhoneResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(callBack::onComplete)
                .subscribe(rsp -> {
                    // errCode 0 is the only success, and any other code passes the server's errMsg
                    // to onFail; doFinally then calls onComplete after whichever callback ran,
                    // onError included.
                    if (rsp.getErrCode() == 0) {
                        callBack.onSuccess(rsp);
                    } else {
                        callBack.onFail(rsp.getErrMsg());
                    }
                }, throwable -> callBack.onError(throwable.getMessage()));
    }
}
