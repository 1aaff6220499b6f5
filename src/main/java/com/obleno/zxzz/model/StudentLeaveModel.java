/*
 * Sends the map's entries as one multipart form to the parent leave endpoint, with the stored
 * token as Authorization. The answer reaches the callback on the main thread: onSuccess when
 * errCode is 0, onFail with errMsg otherwise, and onError on a transport or parse failure.
 * onComplete follows on every path.
 */
package com.obleno.zxzz.model;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.StudentLeaveRsp;
import com.obleno.zxzz.callback.MVPCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rxhttp.wrapper.param.RxHttp;

/**
 * Sends a parent's leave application for a child as multipart text parts.
 */
public class StudentLeaveModel {
    public void studentLeave(HashMap<String, RequestBody> map, MVPCallBack<StudentLeaveRsp> callBack) {
        RxHttp rxHttp = RxHttp.postForm("mobile/studentLeave/parent/add")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"));
        // Each entry becomes a text part named by its key; the null file name leaves the part
        // without a filename.
        for (Map.Entry<String, RequestBody> part : map.entrySet()) {
            rxHttp.addPart(MultipartBody.Part.createFormData(part.getKey(), null, part.getValue()));
        }
        rxHttp.asObject(StudentLeaveRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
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
