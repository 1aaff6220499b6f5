/*
 * Posts an empty JSON body with the stored login token and reports the answer on the main thread:
 * onSuccess with the whole ShenPiRenRsp when errCode is 0, onFail with errMsg otherwise, onError
 * on a transport or parse failure, and onComplete after each of these.
 */
package com.obleno.zxzz.model;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.ShenPiRenRsp;
import com.obleno.zxzz.callback.ArrayResultCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * Asks for the leave approvers of the signed-in staff member's organization.
 */
public class ApproverModel {
    public void getApprover(ArrayResultCallBack<ShenPiRenRsp> callBack) {
        RxHttp.postJson("mobile/timeOffTeacher/approver")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .asObject(ShenPiRenRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    if (rsp.getErrCode() == 0) {
                        callBack.onSuccess(rsp);
                    } else {
                        callBack.onFail(rsp.getErrMsg());
                    }
                }, throwable -> {
                    // There is no doFinally in this chain, so the error path calls onComplete
                    // itself, because RxJava sends no completion after an error.
                    callBack.onError(throwable.getMessage());
                    callBack.onComplete();
                }, callBack::onComplete);
    }
}
