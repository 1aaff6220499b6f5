/*
 * Posts a studentLeaveId with the stored token and returns the LeaveDetialRsp to the callback on
 * the main thread; StudentApprovalDetiallModel posts the same request but parses the answer as
 * StudentApprovalDetial.
 */
package com.obleno.zxzz.model;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.request.LeaveDetialRequest;
import com.obleno.zxzz.bean.response.LeaveDetialRsp;
import com.obleno.zxzz.callback.MVPCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * Asks for one student leave.
 */
public class LeaveDetialModel {
    public void getLeaveDetial(LeaveDetialRequest request, MVPCallBack<LeaveDetialRsp> callBack) {
        RxHttp.postJson("mobile/studentLeave/detail")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("studentLeaveId", request.getStudentLeaveId())
                .asObject(LeaveDetialRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    // errCode 0 is success; any other value forwards errMsg.
                    if (rsp.getErrCode() == 0) {
                        callBack.onSuccess(rsp);
                    } else {
                        callBack.onFail(rsp.getErrMsg());
                    }
                }, throwable -> {
                    // onComplete is called here because an error ends the stream without running
                    // the completion action passed last to subscribe.
                    callBack.onError(throwable.getMessage());
                    callBack.onComplete();
                }, callBack::onComplete);
    }
}
