/*
 * Posts an empty JSON body with the stored token and reports TeacherOrganizationRsp on the main
 * thread, calling onComplete after success, refusal or error.
 */
package com.obleno.zxzz.model;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.TeacherOrganizationRsp;
import com.obleno.zxzz.callback.ArrayResultCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * Asks for the organizations the signed-in staff member belongs to.
 */
public class OrganizationModel {
    public void getOrganization(ArrayResultCallBack<TeacherOrganizationRsp> callBack) {
        RxHttp.postJson("mobile/staffOrganize/list")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .asObject(TeacherOrganizationRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    if (rsp.getErrCode() == 0) {
                        callBack.onSuccess(rsp);
                    } else {
                        callBack.onFail(rsp.getErrMsg());
                    }
                }, throwable -> {
                    // An error ends the stream without running the completion action given to
                    // subscribe, so onComplete is called here by hand to keep it once per request.
                    callBack.onError(throwable.getMessage());
                    callBack.onComplete();
                }, callBack::onComplete);
    }
}
