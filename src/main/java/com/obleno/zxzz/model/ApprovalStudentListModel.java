/*
 * Asks for one page of the approver's student leaves in the request's state, using the saved token
 * as Authorization. It reports to the MVPCallBack on the main thread.
 */
package com.obleno.zxzz.model;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.request.ApprovalLeaveListRequest;
import com.obleno.zxzz.bean.response.StudentLeaveListRsp;
import com.obleno.zxzz.callback.MVPCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * Asks for a page of the approver's student leaves in the request's states.
 */
public class ApprovalStudentListModel {
    public void getApprovalStudentList(ApprovalLeaveListRequest request, MVPCallBack<StudentLeaveListRsp> callBack) {
        // state, page and size go in the JSON body unchanged, so paging is up to the caller.
        RxHttp.postJson("mobile/studentLeave/approver/list")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("state", request.getState())
                .add("page", request.getPage())
                .add("size", request.getSize())
                .asObject(StudentLeaveListRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(callBack::onComplete)
                .subscribe(rsp -> {
                    // Only errCode 0 counts as success and passes the whole answer on; otherwise
                    // the server's errMsg goes to onFail. onComplete runs after either, through
                    // doFinally.
                    if (rsp.getErrCode() == 0) {
                        callBack.onSuccess(rsp);
                    } else {
                        callBack.onFail(rsp.getErrMsg());
                    }
                }, throwable -> callBack.onError(throwable.getMessage()));
    }
}
