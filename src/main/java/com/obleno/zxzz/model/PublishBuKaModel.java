/*
 * Turns the caller's map of named bodies into a multipart POST to mobile/supplementaryCard/save
 * with the stored token and reports SubmitBukaRsp on the main thread.
 */
package com.obleno.zxzz.model;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.SubmitBukaRsp;
import com.obleno.zxzz.callback.MVPCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rxhttp.wrapper.param.RxHttp;

/**
 * Sends a make-up card application as multipart text parts.
 */
public class PublishBuKaModel {
    public void submitBuKa(HashMap<String, RequestBody> options, MVPCallBack<SubmitBukaRsp> callBack) {
        RxHttp rxHttp = RxHttp.postForm("mobile/supplementaryCard/save")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"));
        for (Map.Entry<String, RequestBody> part : options.entrySet()) {
            // A null filename makes each entry a plain field part; the order follows the HashMap
            // and is unspecified.
            rxHttp.addPart(MultipartBody.Part.createFormData(part.getKey(), null, part.getValue()));
        }
        rxHttp.asObject(SubmitBukaRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    if (rsp.getErrCode() == 0) {
                        callBack.onSuccess(rsp);
                    } else {
                        callBack.onFail(rsp.getErrMsg());
                    }
                }, throwable -> {
                    // Errors end the stream without the completion action given to subscribe, so
                    // onComplete is called here after onError.
                    callBack.onError(throwable.getMessage());
                    callBack.onComplete();
                }, callBack::onComplete);
    }
}
