/*
 * Posts page and size with the stored token, parses the answer as MessageListBean and hands only
 * its MessageListResponse data to the main-thread callback.
 */
package com.obleno.zxzz.model;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.request.MessageRequest;
import com.obleno.zxzz.bean.response.MessageListBean;
import com.obleno.zxzz.bean.response.MessageListResponse;
import com.obleno.zxzz.callback.MVPCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * Asks for one page of the user's messages; the callback hears the page itself.
 */
public class MessageListModel {
    public void getMessageList(MessageRequest request, MVPCallBack<MessageListResponse> callBack) {
        RxHttp.postJson("mobile/message/list")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("page", request.getPage())
                .add("size", request.getSize())
                .asObject(MessageListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(callBack::onComplete)
                .subscribe(rsp -> {
                    // The bean is only a wrapper: errCode decides between onSuccess with getData()
                    // and onFail with errMsg, and doFinally adds onComplete after either, and
                    // after onError.
                    if (rsp.getErrCode() == 0) {
                        callBack.onSuccess(rsp.getData());
                    } else {
                        callBack.onFail(rsp.getErrMsg());
                    }
                }, throwable -> callBack.onError(throwable.getMessage()));
    }
}
