/*
 * Posts an empty JSON body with the stored token and hands the parsed DaiQingjiaStudentListRsp to
 * an ArrayResultCallBack on the main thread.
 */
package com.obleno.zxzz.model;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.DaiQingjiaStudentListRsp;
import com.obleno.zxzz.callback.ArrayResultCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * Asks mobile/student/list, with no class, for all the students a teacher may ask leave for.
 */
public class DaiqingjiaStudentListModel {
    public void daiqingjiaStudentList(ArrayResultCallBack<DaiQingjiaStudentListRsp> callBack) {
        RxHttp.postJson("mobile/student/list")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .asObject(DaiQingjiaStudentListRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(callBack::onComplete)
                .subscribe(rsp -> {
                    // Only errCode 0 counts as success; a non-zero code gives onFail the server's
                    // errMsg, a thrown failure gives onError its message, and doFinally calls
                    // onComplete once afterwards.
                    if (rsp.getErrCode() == 0) {
                        callBack.onSuccess(rsp);
                    } else {
                        callBack.onFail(rsp.getErrMsg());
                    }
                }, throwable -> callBack.onError(throwable.getMessage()));
    }
}
