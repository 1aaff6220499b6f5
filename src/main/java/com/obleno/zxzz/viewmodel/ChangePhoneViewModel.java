package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obleno.zxzz.bean.request.ChangeRequest;
import com.obleno.zxzz.bean.response.ChangePhoneResponse;
import com.obleno.zxzz.callback.MVPCallBack;
import com.obleno.zxzz.http.BaseViewModel;
import com.obleno.zxzz.model.ChangePhoneModel;

/**
 * Changes the phone number through ChangePhoneModel and exposes the reply through liveData.
 */
public class ChangePhoneViewModel extends BaseViewModel {
    private MutableLiveData<ChangePhoneResponse> liveData;

    public ChangePhoneViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<ChangePhoneResponse> getLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLiveData(ChangePhoneResponse response) {
        getLiveData().setValue(response);
    }

    /**
     * Loading stops only in onComplete; onFail and onError show a message but never call finish
     * themselves.
     */
    public void changePhone(ChangeRequest request) {
        startLoading();
        new ChangePhoneModel().changePhone(request, new MVPCallBack<ChangePhoneResponse>() {
            @Override
            public void onSuccess(ChangePhoneResponse changePhoneResponse) {
                // Only onSuccess publishes, so a failure leaves the last value in place.
                finishWithResultOk();
                setLiveData(changePhoneResponse);
            }

            @Override
            public void onFail(String failMessage) {
                showToast(failMessage);
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }

            @Override
            public void onComplete() {
                finish();
            }
        });
    }
}
