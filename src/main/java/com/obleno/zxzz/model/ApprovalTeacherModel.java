/*
 * Sends a decision on a staff leave application, with its id, state and remark, using the saved
 * token as Authorization. It reports to the MVPCallBack on the main thread.
 */
package com.obleno.zxzz.model;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.request.ApprovalTeacherRequest;
import com.obleno.zxzz.bean.response.TeacherApprovalRsp;
import com.obleno.zxzz.callback.MVPCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * Sends a decision on a leave application.
 */
public class ApprovalTeacherModel {
    public void approvalTeacher(ApprovalTeacherRequest request, MVPCallBack<TeacherApprovalRsp> callBack) {
        // Here onComplete is wired through subscribe's error and completion handlers rather than
        // doFinally.
        RxHttp.postJson("mobile/timeOffTeacher/approve")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("timeOffTeacherId", request.getTimeOffTeacherId())
                .add("approvalState", request.getApprovalState())
                .add("approvalRemark", request.getApprovalRemark())
                .asObject(TeacherApprovalRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    // errCode 0 is success; any other code sends errMsg to onFail, and the
                    // completion handler then calls onComplete.
                    if (rsp.getErrCode() == 0) {
                        callBack.onSuccess(rsp);
                    } else {
                        callBack.onFail(rsp.getErrMsg());
                    }
                }, throwable -> {
                    // On an error the completion handler does not run, so onComplete is called
                    // here, after onError.
                    callBack.onError(throwable.getMessage());
                    callBack.onComplete();
                }, callBack::onComplete);
    }
}
