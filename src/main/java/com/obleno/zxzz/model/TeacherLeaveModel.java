/*
 * Submits a leave application as a multipart form to the save endpoint, one text part per map
 * entry, with the stored token as Authorization. The answer arrives on the main thread: onSuccess
 * for errCode 0, onFail with errMsg otherwise, onError on failure. onComplete is called on every
 * path.
 */
package com.obleno.zxzz.model;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.TeacherLeaveRsp;
import com.obleno.zxzz.callback.MVPCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rxhttp.wrapper.param.RxHttp;

/**
 * Sends a leave application as multipart text parts.
 */
public class TeacherLeaveModel {
    public void teacherLeave(HashMap<String, RequestBody> options, MVPCallBack<TeacherLeaveRsp> callBack) {
        RxHttp rxHttp = RxHttp.postForm("mobile/timeOffTeacher/save")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"));
        // No Content-Type header is set here, unlike the JSON models; a part's key is its form
        // name, and null means no file name.
        for (Map.Entry<String, RequestBody> part : options.entrySet()) {
            rxHttp.addPart(MultipartBody.Part.createFormData(part.getKey(), null, part.getValue()));
        }
        rxHttp.asObject(TeacherLeaveRsp.class)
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
