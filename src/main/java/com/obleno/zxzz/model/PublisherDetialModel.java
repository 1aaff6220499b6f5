/*
 * Posts page, publishType, publishUserId and size as a JSON body with the stored token and returns
 * PublisherDetialRsp on the main thread.
 */
package com.obleno.zxzz.model;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.request.PublishDetialRequest;
import com.obleno.zxzz.bean.response.PublisherDetialRsp;
import com.obleno.zxzz.callback.MVPCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * A page of one publisher's posts of one kind.
 */
public class PublisherDetialModel {
    public void publishDetial(PublishDetialRequest request, MVPCallBack<PublisherDetialRsp> callBack) {
        // The paging values are passed through unchanged, so the caller picks which page and how
        // many items; publishType is not checked here.
        RxHttp.postJson("mobile/publishUser/detail")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("page", request.getPage())
                .add("publishType", request.getPublishType())
                .add("publishUserId", request.getPublishUserId())
                .add("size", request.getSize())
                .asObject(PublisherDetialRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    if (rsp.getErrCode() == 0) {
                        callBack.onSuccess(rsp);
                    } else {
                        callBack.onFail(rsp.getErrMsg());
                    }
                }, throwable -> {
                    // onError is followed by a manual onComplete, since an error skips the
                    // completion action given last to subscribe.
                    callBack.onError(throwable.getMessage());
                    callBack.onComplete();
                }, callBack::onComplete);
    }
}
