/*
 * Posts a single courseId with the stored token and returns the parsed ClassCourseDetialRp through
 * the callback on the main thread, with onComplete last on every path.
 */
package com.obleno.zxzz.model;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.request.ClassCourseDetialRQ;
import com.obleno.zxzz.bean.response.ClassCourseDetialRp;
import com.obleno.zxzz.callback.MVPCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * One course of a class's schedule.
 */
public class ClassCourseDetialModel {
    @SuppressLint("CheckResult")
    public void getClassCourseDetial(ClassCourseDetialRQ request, MVPCallBack<ClassCourseDetialRp> callBack) {
        // The token is read from SPUtils when the call is built, so a token stored after this
        // point is used only by later calls.
        RxHttp.postJson("mobile/classCourse/detail")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("courseId", request.getCourseId())
                .asObject(ClassCourseDetialRp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(callBack::onComplete)
                .subscribe(rsp -> {
                    // Any errCode other than 0 sends errMsg to onFail.
                    if (rsp.getErrCode() == 0) {
                        callBack.onSuccess(rsp);
                    } else {
                        callBack.onFail(rsp.getErrMsg());
                    }
                }, throwable -> callBack.onError(throwable.getMessage()));
    }
}
