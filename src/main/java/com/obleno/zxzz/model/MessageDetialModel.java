/*
 * Posts a noticeId with the stored token, parses the answer into the nested Rsp, and passes only
 * its data to onSuccess on the main thread; errMsg goes to onFail and onComplete runs last through
 * doFinally.
 */
package com.obleno.zxzz.model;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.request.MessageDetialRequest;
import com.obleno.zxzz.bean.response.MessageListDetialResponse;
import com.obleno.zxzz.callback.MVPCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * Asks for one notice with its attachments; the callback hears the notice itself.
 */
public class MessageDetialModel {
    /** The answer: the notice is its data. */
    static class Rsp {
        /**
         * This is a primitive, so it stays 0 if the answer has no errCode, and that case is
         * treated as success.
         */
        int errCode;
        String errMsg;
        /**
         * This is null when the answer has no data field, and onSuccess then gets null.
         */
        MessageListDetialResponse data;
    }

    public void getMessageDetial(MessageDetialRequest request, MVPCallBack<MessageListDetialResponse> callBack) {
        RxHttp.postJson("mobile/notice/detail")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("noticeId", request.getNoticeId())
                .asObject(Rsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(callBack::onComplete)
                .subscribe(rsp -> {
                    if (rsp.errCode == 0) {
                        callBack.onSuccess(rsp.data);
                    } else {
                        callBack.onFail(rsp.errMsg);
                    }
                }, throwable -> callBack.onError(throwable.getMessage()));
    }
}
