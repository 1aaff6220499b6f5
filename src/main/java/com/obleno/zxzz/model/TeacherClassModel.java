/*
 * Fetches the classes of the token's user; the body has no fields, so the token alone selects
 * them. The answer reaches the callback on the main thread: onSuccess when errCode is 0, onFail
 * with errMsg otherwise, onError on failure, and then onComplete once through doFinally.
 */
package com.obleno.zxzz.model;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.TeacherClassRsp;
import com.obleno.zxzz.callback.ArrayResultCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * Asks mobile/class/list for the logged-in teacher's classes.
 */
public class TeacherClassModel {
    public void getteacherClass(ArrayResultCallBack<TeacherClassRsp> callBack) {
        RxHttp.postJson("mobile/class/list")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .asObject(TeacherClassRsp.class)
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
