/*
 * Posts page and size with the stored token and reports SutdentLeaveRsp on the main thread; no
 * user id is sent in the body, so the token alone names the parent.
 */
package com.obleno.zxzz.model;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.request.StudentLeaveListRequest;
import com.obleno.zxzz.bean.response.SutdentLeaveRsp;
import com.obleno.zxzz.callback.MVPCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * Asks for a page of the signed-in parent's student leaves.
 */
public class StudentLeaveListModel {
    public void getStudentleaveList(StudentLeaveListRequest request, MVPCallBack<SutdentLeaveRsp> callBack) {
        RxHttp.postJson("mobile/studentLeave/parent/list")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("page", request.getPage())
                .add("size", request.getSize())
                .asObject(SutdentLeaveRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    // errCode 0 means success; any other code hands errMsg to onFail, and the
                    // completion action passed to subscribe then calls onComplete.
                    if (rsp.getErrCode() == 0) {
                        callBack.onSuccess(rsp);
                    } else {
                        callBack.onFail(rsp.getErrMsg());
                    }
                }, throwable -> {
                    // Errors skip that completion action, so onComplete is called here right after
                    // onError.
                    callBack.onError(throwable.getMessage());
                    callBack.onComplete();
                }, callBack::onComplete);
    }
}
