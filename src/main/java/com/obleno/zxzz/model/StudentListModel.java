/*
 * Posts the request's classId as JSON to the student list endpoint with the stored token. The
 * parsed answer goes to the callback on the main thread: onSuccess when errCode is 0, onFail with
 * errMsg otherwise, or onError on failure.
 */
package com.obleno.zxzz.model;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.request.StudentListRequest;
import com.obleno.zxzz.bean.response.StudentListRsp;
import com.obleno.zxzz.callback.ArrayResultCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * Asks mobile/student/list for a class's students.
 */
public class StudentListModel {
    public void getStudentLit(StudentListRequest request, ArrayResultCallBack<StudentListRsp> callBack) {
        // doFinally sits after observeOn, so onComplete runs once on the main thread, after
        // whichever of onSuccess, onFail or onError fired.
        RxHttp.postJson("mobile/student/list")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("classId", request.getClassId())
                .asObject(StudentListRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(callBack::onComplete)
                .subscribe(rsp -> {
                    if (rsp.getErrCode() == 0) {
                        callBack.onSuccess(rsp);
                    } else {
                        callBack.onFail(rsp.getErrMsg());
                    }
                }, throwable -> callBack.onError(throwable.getMessage()));
    }
}
