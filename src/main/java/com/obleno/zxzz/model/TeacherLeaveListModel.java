/*
 * Posts page and size as JSON to the leave query endpoint with the stored token. The answer is
 * parsed as TeacherLeaveList and reported on the main thread: onSuccess for errCode 0, onFail with
 * errMsg otherwise.
 */
package com.obleno.zxzz.model;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.request.TeacherLeaveListRequest;
import com.obleno.zxzz.bean.response.TeacherLeaveList;
import com.obleno.zxzz.callback.MVPCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * Asks for a page of the signed-in staff member's leave applications.
 */
public class TeacherLeaveListModel {
    public void getTeacherLeaveList(TeacherLeaveListRequest request, MVPCallBack<TeacherLeaveList> callBack) {
        RxHttp.postJson("mobile/timeOffTeacher/Query")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("page", request.getPage())
                .add("size", request.getSize())
                .asObject(TeacherLeaveList.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    if (rsp.getErrCode() == 0) {
                        callBack.onSuccess(rsp);
                    } else {
                        callBack.onFail(rsp.getErrMsg());
                    }
                }, throwable -> {
                    // onComplete follows onError by hand because the completion action does not
                    // run after an error; on success it runs once the stream completes.
                    callBack.onError(throwable.getMessage());
                    callBack.onComplete();
                }, callBack::onComplete);
    }
}
