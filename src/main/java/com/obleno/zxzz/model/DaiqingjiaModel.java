/*
 * Builds a multipart POST to mobile/studentLeave/teacher/add from the caller's map of named
 * bodies, adds the stored token, and reports the DaiqingjiaRsp on the main thread.
 */
package com.obleno.zxzz.model;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.DaiqingjiaRsp;
import com.obleno.zxzz.callback.MVPCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rxhttp.wrapper.param.RxHttp;

/**
 * Sends a leave asked for on a student's behalf as a multipart form, one part a param.
 */
public class DaiqingjiaModel {
    public void daiQingjia(HashMap<String, RequestBody> params, MVPCallBack<DaiqingjiaRsp> callBack) {
        // No Content-Type header is set here, since the multipart body carries its own with the
        // boundary.
        RxHttp http = RxHttp.postForm("mobile/studentLeave/teacher/add")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"));
        for (Map.Entry<String, RequestBody> part : params.entrySet()) {
            // A null filename makes each entry a plain form field; parts go in HashMap order,
            // which is unspecified.
            http.addPart(MultipartBody.Part.createFormData(part.getKey(), null, part.getValue()));
        }
        http.asObject(DaiqingjiaRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(callBack::onComplete)
                .subscribe(rsp -> {
                    // errCode 0 hands over the whole response; other codes give onFail the errMsg.
                    if (rsp.getErrCode() == 0) {
                        callBack.onSuccess(rsp);
                    } else {
                        callBack.onFail(rsp.getErrMsg());
                    }
                }, throwable -> callBack.onError(throwable.getMessage()));
    }
}
