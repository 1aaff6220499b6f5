/*
 * Posts the areaCode as JSON with the stored token and reports GuanLianSchoolResponse on the main
 * thread to an ArrayResultCallBack.
 */
package com.obleno.zxzz.model;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.request.GuanLianSchoolRequest;
import com.obleno.zxzz.bean.response.GuanLianSchoolResponse;
import com.obleno.zxzz.callback.ArrayResultCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * Asks for the schools linked to an area; the callback gets the whole response.
 */
public class GuanLianSchoolModel {
    public void getGuanLianSchool(GuanLianSchoolRequest request, ArrayResultCallBack<GuanLianSchoolResponse> callBack) {
        // Unlike the models built on DataRequest, this chain adds its own headers and parses the
        // full answer, so errCode and errMsg come from the response object.
        RxHttp.postJson("mobile/school/linked")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("areaCode", request.getAreaCode())
                .asObject(GuanLianSchoolResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(callBack::onComplete)
                .subscribe(response -> {
                    // A non-zero errCode means onFail, not onSuccess; onComplete follows through
                    // doFinally either way.
                    if (response.getErrCode() == 0) {
                        callBack.onSuccess(response);
                    } else {
                        callBack.onFail(response.getErrMsg());
                    }
                }, throwable -> callBack.onError(throwable.getMessage()));
    }
}
