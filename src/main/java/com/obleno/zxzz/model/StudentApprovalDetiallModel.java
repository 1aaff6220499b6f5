/*
 * Posts a studentLeaveId to mobile/studentLeave/detail with the stored token and parses the answer
 * as StudentApprovalDetial, the same endpoint that LeaveDetialModel reads as LeaveDetialRsp.
 */
package com.obleno.zxzz.model;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.request.StudentApprovalDetialRequest;
import com.obleno.zxzz.bean.response.StudentApprovalDetial;
import com.obleno.zxzz.callback.MVPCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * Asks for one handled student leave, with its state and the approver's remark.
 */
public class StudentApprovalDetiallModel {
    public void studentApprovalDetial(StudentApprovalDetialRequest request, MVPCallBack<StudentApprovalDetial> callBack) {
        // The token is read from SPUtils when this runs, so a token stored later is seen only by
        // later calls.
        RxHttp.postJson("mobile/studentLeave/detail")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("studentLeaveId", request.getStudentLeaveId())
                .asObject(StudentApprovalDetial.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(callBack::onComplete)
                .subscribe(rsp -> {
                    // errCode 0 hands the whole object to onSuccess, other codes pass errMsg to
                    // onFail, and exceptions pass their message to onError; doFinally then calls
                    // onComplete once.
                    if (rsp.getErrCode() == 0) {
                        callBack.onSuccess(rsp);
                    } else {
                        callBack.onFail(rsp.getErrMsg());
                    }
                }, throwable -> callBack.onError(throwable.getMessage()));
    }
}
