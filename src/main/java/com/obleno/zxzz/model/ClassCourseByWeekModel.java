/*
 * Posts classId and week to mobile/classCourse/week with the token and delivers the
 * ClassCourseResponse on the main thread; ClassCourselModel uses the same endpoint without week.
 */
package com.obleno.zxzz.model;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.request.ClassCourseWeekRequest;
import com.obleno.zxzz.bean.response.ClassCourseResponse;
import com.obleno.zxzz.callback.MVPCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * A class's schedule in a chosen week.
 */
public class ClassCourseByWeekModel {
    /**
     * Silences lint's note that the Disposable returned by subscribe is ignored; nothing here
     * keeps it, so the request runs to its end.
     */
    @SuppressLint("CheckResult")
    public void getClassCourse(ClassCourseWeekRequest request, MVPCallBack<ClassCourseResponse> callBack) {
        RxHttp.postJson("mobile/classCourse/week")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("classId", request.getClassId())
                .add("week", request.getWeek())
                .asObject(ClassCourseResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(callBack::onComplete)
                .subscribe(rsp -> {
                    // errCode 0 passes the whole response on; otherwise errMsg goes to onFail, and
                    // onComplete follows either one.
                    if (rsp.getErrCode() == 0) {
                        callBack.onSuccess(rsp);
                    } else {
                        callBack.onFail(rsp.getErrMsg());
                    }
                }, throwable -> callBack.onError(throwable.getMessage()));
    }
}
