/*
 * Sends oldPassword and newPassword as a JSON body with the stored token; the main-thread callback
 * gets the whole ChangePasswordResponse on errCode 0, errMsg through onFail otherwise, and the
 * throwable's message through onError.
 */
package com.obleno.zxzz.model;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.request.ChangePasswordRequest;
import com.obleno.zxzz.bean.response.ChangePasswordResponse;
import com.obleno.zxzz.callback.MVPCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * Changes the logged-in user's password; the server checks the old one.
 */
public class ChangePwdModel {
    public void changePwd(ChangePasswordRequest request, MVPCallBack<ChangePasswordResponse> callBack) {
        RxHttp.postJson("mobile/my/changePassword")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("oldPassword", request.getOldPassword())
                .add("newPassword", request.getNewPassword())
                .asObject(ChangePasswordResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(callBack::onComplete)
                .subscribe(rsp -> {
                    // The doFinally placed before subscribe makes onComplete run once after
                    // onSuccess, onFail or onError has returned, so a caller can hide its progress
                    // there in every case.
                    if (rsp.getErrCode() == 0) {
                        callBack.onSuccess(rsp);
                    } else {
                        callBack.onFail(rsp.getErrMsg());
                    }
                }, throwable -> callBack.onError(throwable.getMessage()));
    }
}
