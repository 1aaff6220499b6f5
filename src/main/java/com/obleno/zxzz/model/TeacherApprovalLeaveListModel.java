/*
 * Posts paging and an approval-state filter as JSON to the approval list endpoint and reports the
 * answer on the main thread: onSuccess when errCode is 0, onFail with errMsg otherwise, onError on
 * failure.
 */
package com.obleno.zxzz.model;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.request.TeacherApprovalListRequest;
import com.obleno.zxzz.bean.response.TeacherApprovalListRsp;
import com.obleno.zxzz.callback.MVPCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * Asks for a page of the leave applications the signed-in staff member approves.
 */
public class TeacherApprovalLeaveListModel {
    public void teacherLeaveList(TeacherApprovalListRequest request, MVPCallBack<TeacherApprovalListRsp> callBack) {
        RxHttp.postJson("mobile/timeOffTeacher/approvalList")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("page", request.getPage())
                .add("size", request.getSize())
                .add("approvalState", request.getApprovalState())
                .asObject(TeacherApprovalListRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    if (rsp.getErrCode() == 0) {
                        callBack.onSuccess(rsp);
                    } else {
                        callBack.onFail(rsp.getErrMsg());
                    }
                }, throwable -> {
                    // RxJava calls either the error handler or the completion action, never both,
                    // so onComplete is called here by hand to keep it on every path.
                    callBack.onError(throwable.getMessage());
                    callBack.onComplete();
                }, callBack::onComplete);
    }
}
