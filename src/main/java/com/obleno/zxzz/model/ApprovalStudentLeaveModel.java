/*
 * Sends a decision on one student leave, with its id, the new state and a remark, using the saved
 * token as Authorization. The outcome reaches the MVPCallBack on the main thread.
 */
package com.obleno.zxzz.model;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.request.AppStudentLeaveRecordRequest;
import com.obleno.zxzz.bean.response.ApprovalStudentLeaveRecord;
import com.obleno.zxzz.callback.MVPCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * Approves or rejects a student leave.
 */
public class ApprovalStudentLeaveModel {
    public void approvalStudentLeave(AppStudentLeaveRecordRequest request, MVPCallBack<ApprovalStudentLeaveRecord> callBack) {
        // The body fields come straight from the request; the token is read when the call is made,
        // so a new login takes effect on the next call.
        RxHttp.postJson("mobile/studentLeave/approval")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("studentLeaveId", request.getStudentLeaveId())
                .add("state", request.getState())
                .add("remark", request.getRemark())
                .asObject(ApprovalStudentLeaveRecord.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(callBack::onComplete)
                .subscribe(rsp -> {
                    // A zero errCode counts as success; otherwise errMsg goes to onFail. In every
                    // case onComplete follows, through doFinally.
                    if (rsp.getErrCode() == 0) {
                        callBack.onSuccess(rsp);
                    } else {
                        callBack.onFail(rsp.getErrMsg());
                    }
                }, throwable -> callBack.onError(throwable.getMessage()));
    }
}
