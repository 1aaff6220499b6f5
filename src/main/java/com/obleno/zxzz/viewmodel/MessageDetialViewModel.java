/*
 * Loads one message detail through MessageDetialModel and publishes the MessageListDetialResponse
 * in a lazily created LiveData. getMessageDetial starts loading, forwards the request unchanged
 * and maps the MVPCallBack. Success calls finishWithResultOk and then sets the value, failures and
 * errors only show a toast, and onComplete calls finish.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.obleno.zxzz.bean.request.MessageDetialRequest;
import com.obleno.zxzz.bean.response.MessageListDetialResponse;
import com.obleno.zxzz.callback.MVPCallBack;
import com.obleno.zxzz.http.BaseViewModel;
import com.obleno.zxzz.model.MessageDetialModel;

public class MessageDetialViewModel extends BaseViewModel {
    private MutableLiveData<MessageListDetialResponse> messageDetialLiveData;

    public MessageDetialViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<MessageListDetialResponse> getMessageDetialLiveData() {
        // Created on first use so the observer and the setter share one instance.
        if (messageDetialLiveData == null){
            messageDetialLiveData = new MutableLiveData<>();
        }
        return messageDetialLiveData;
    }

    public void setMessageDetialLiveData(MessageListDetialResponse messageDetialLiveData) {
        getMessageDetialLiveData().setValue(messageDetialLiveData);
    }

    /**
     * Loading is closed only by onComplete, so finish depends on the model invoking it. A new
     * model instance is made on each call.
     */
    public void getMessageDetial(MessageDetialRequest messageDetialRequest){
        startLoading();
        new MessageDetialModel().getMessageDetial(messageDetialRequest, new MVPCallBack<MessageListDetialResponse>() {
            @Override
            public void onSuccess(MessageListDetialResponse response) {
                finishWithResultOk();
                setMessageDetialLiveData(response);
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

}
