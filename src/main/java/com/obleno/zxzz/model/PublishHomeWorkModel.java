/*
 * Posts the given named bodies as one multipart form to mobile/exchangeOperation/publishing, with
 * the token read from SPUtils, and reports PublishHomeWorkRsp on the main thread.
 */
package com.obleno.zxzz.model;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.PublishHomeWorkRsp;
import com.obleno.zxzz.callback.MVPCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rxhttp.wrapper.param.RxHttp;

/**
 * Publishes a post as a multipart form of the given fields.
 */
public class PublishHomeWorkModel {
    public void publishHomeWork(HashMap<String, RequestBody> params, MVPCallBack<PublishHomeWorkRsp> callBack) {
        // Only the Authorization header is added; the multipart body carries its own Content-Type
        // with a boundary.
        RxHttp http = RxHttp.postForm("mobile/exchangeOperation/publishing")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"));
        for (Map.Entry<String, RequestBody> param : params.entrySet()) {
            http.addPart(MultipartBody.Part.createFormData(param.getKey(), null, param.getValue()));
        }
        http.asObject(PublishHomeWorkRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    // errCode 0 passes the whole response to onSuccess and other codes pass errMsg
                    // to onFail; onComplete comes next through the completion action, or by hand
                    // after onError.
                    if (rsp.getErrCode() == 0) {
                        callBack.onSuccess(rsp);
                    } else {
                        callBack.onFail(rsp.getErrMsg());
                    }
                }, throwable -> {
                    callBack.onError(throwable.getMessage());
                    callBack.onComplete();
                }, callBack::onComplete);
    }
}
