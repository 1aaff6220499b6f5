/*
 * Posts one timeOffTeacherId as JSON to the detail endpoint and passes the parsed answer to the
 * callback on the main thread: onSuccess when errCode is 0, otherwise onFail with errMsg.
 */
package com.obleno.zxzz.model;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.request.TeacherLeaveDetialRequest;
import com.obleno.zxzz.bean.response.TeacherLeaveDetialRsp;
import com.obleno.zxzz.callback.MVPCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * Asks for one leave application.
 */
public class TeacherLeaveDetialModel {
    public void getTeacherLeaveDetial(TeacherLeaveDetialRequest request, MVPCallBack<TeacherLeaveDetialRsp> callBack) {
        RxHttp.postJson("mobile/timeOffTeacher/detail")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("timeOffTeacherId", request.getTimeOffTeacherId())
                .asObject(TeacherLeaveDetialRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    if (rsp.getErrCode() == 0) {
                        callBack.onSuccess(rsp);
                    } else {
                        callBack.onFail(rsp.getErrMsg());
                    }
                }, throwable -> {
                    // After a failure the stream never completes, so onComplete is also called
                    // here to close every path.
                    callBack.onError(throwable.getMessage());
                    callBack.onComplete();
                }, callBack::onComplete);
    }
}
