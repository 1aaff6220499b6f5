/*
 * Posts a publishUserId with the stored token and passes the whole PublisherInfoRsp to the
 * callback on the main thread when errCode is 0.
 */
package com.obleno.zxzz.model;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.request.PublisherInfoRequest;
import com.obleno.zxzz.bean.response.PublisherInfoRsp;
import com.obleno.zxzz.callback.MVPCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * A publisher's name and counts.
 */
public class PublishInfoModel {
    public void publishInfo(PublisherInfoRequest request, MVPCallBack<PublisherInfoRsp> callBack) {
        RxHttp.postJson("mobile/publishUser/info")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("publishUserId", request.getPublishUserId())
                .asObject(PublisherInfoRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    // A non-zero errCode sends errMsg to onFail; either branch is followed by the
                    // completion action passed to subscribe, which calls onComplete.
                    if (rsp.getErrCode() == 0) {
                        callBack.onSuccess(rsp);
                    } else {
                        callBack.onFail(rsp.getErrMsg());
                    }
                }, throwable -> {
                    // The error path calls onComplete itself because RxJava does not complete
                    // after an error.
                    callBack.onError(throwable.getMessage());
                    callBack.onComplete();
                }, callBack::onComplete);
    }
}
