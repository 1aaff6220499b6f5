/*
 * Fetches the leave statistics for the token's user and reports them on the main thread: onSuccess
 * when errCode is 0, onFail with errMsg otherwise, onError on failure, then onComplete once
 * through doFinally.
 */
package com.obleno.zxzz.model;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.request.StudentStatisticsRequest;
import com.obleno.zxzz.bean.response.StatisticsRsp;
import com.obleno.zxzz.callback.MVPCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * Asks for the approver's student leaves counted by state.
 */
public class StudentStatisticsModel {
    public void getStudentStatistics(StudentStatisticsRequest request, MVPCallBack<StatisticsRsp> callBack) {
        // The JSON body carries no fields; only the Authorization header tells the server who is
        // asking.
        RxHttp.postJson("mobile/studentLeave/statistics")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .asObject(StatisticsRsp.class)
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
