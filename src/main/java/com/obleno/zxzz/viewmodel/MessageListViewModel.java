/*
 * Offers two ways to fetch messages, each with its own lazily created LiveData. getMessageList
 * goes through MessageListModel with an MVPCallBack and fills messageListLiveData. getMsgList
 * posts page and size to mobile/message/list with the stored Token via RxHttp, bound to the
 * owner's lifecycle, and fills msgListLiveData. Both start loading first and call finish when
 * done. The two LiveData are independent, so observers must watch the one that matches the call
 * they make.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.request.MessageRequest;
import com.obleno.zxzz.bean.response.MessageListBean;
import com.obleno.zxzz.bean.response.MessageListResponse;
import com.obleno.zxzz.callback.MVPCallBack;
import com.obleno.zxzz.http.BaseViewModel;
import com.obleno.zxzz.model.MessageListModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class MessageListViewModel extends BaseViewModel {
    private MutableLiveData<MessageListResponse> messageListLiveData;
    /**
     * getMsgList writes here, while getMessageList writes messageListLiveData.
     */
    private MutableLiveData<MessageListBean> msgListLiveData;

    public MessageListViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<MessageListResponse> getMessageListLiveData() {
        if (messageListLiveData == null){
            messageListLiveData = new MutableLiveData<>();
        }
        return messageListLiveData;
    }

    public void setMessageListLiveData(MessageListResponse messageListLiveData) {
        getMessageListLiveData().setValue(messageListLiveData);
    }

    public MutableLiveData<MessageListBean> getMsgListLiveData() {
        if (msgListLiveData == null){
            msgListLiveData = new MutableLiveData<>();
        }
        return msgListLiveData;
    }

    public void setMsgListLiveData(MessageListBean msgListLiveData) {
        getMsgListLiveData().setValue(msgListLiveData);
    }

    public void getMessageList(MessageRequest messageRequest){
        startLoading();
        // Loading is closed by onComplete, not by the success or failure handlers.
        new MessageListModel().getMessageList(messageRequest, new MVPCallBack<MessageListResponse>() {
            @Override
            public void onSuccess(MessageListResponse response) {
                finishWithResultOk();
                setMessageListLiveData(response);
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }

            @Override
            public void onComplete() {
                finish();
            }
        });
    }


    /**
     * page and size are sent as given, so page=2, size=10 requests page 2 with size 10.
     */
    public void getMsgList(LifecycleOwner owner, int page, int size) {
        // The Token is read at call time. startLoading runs on subscription, and doFinally calls
        // finish after the handlers or when disposal on the owner's destruction ends the call.
        RxHttp.postJson("mobile/message/list")
                .addHeader("Content-Type","application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("page",page)
                .add("size",size)
                .asObject(MessageListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(msg -> {
                    // errCode 0 with data sets the whole MessageListBean. errCode 0 with null data
                    // calls emptyData and leaves msgListLiveData unchanged. Any other code shows
                    // errMsg.
                    if (msg.getErrCode() == 0){
                        if (msg.getData() != null){
                            finishWithResultOk();
                            setMsgListLiveData(msg);
                        }else {
                            emptyData();
                        }
                    }else {
                        showToast(msg.getErrMsg());
                    }
                },throwable -> {
                    showToast(throwable.getMessage());
                });

    }




}
