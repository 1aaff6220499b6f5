/*
 * Submits a password change through ChangePwdModel and publishes the result to a LiveData that a
 * screen observes. changePwd calls startLoading first, and then the model's callback decides the
 * outcome: onSuccess publishes the response, onFail and onError only show a toast, and onComplete
 * calls finish.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obleno.zxzz.bean.request.ChangePasswordRequest;
import com.obleno.zxzz.bean.response.ChangePasswordResponse;
import com.obleno.zxzz.callback.MVPCallBack;
import com.obleno.zxzz.http.BaseViewModel;
import com.obleno.zxzz.model.ChangePwdModel;

public class ModifyViewModel extends BaseViewModel {
    public ModifyViewModel(@NonNull Application application) {
        super(application);
    }
    private MutableLiveData<ChangePasswordResponse> liveData;
    /**
     * Creates the LiveData on the first call and returns that same instance afterwards, so an
     * observer attached before changePwd still receives the later response.
     */
    public MutableLiveData<ChangePasswordResponse> getLiveData() {
        if (liveData==null){liveData=new MutableLiveData<>();}
        return liveData;
    }
    public void setLiveData(ChangePasswordResponse response){
        getLiveData().setValue(response);
    }
    public void changePwd(ChangePasswordRequest request){
        startLoading();
        new ChangePwdModel().changePwd(request, new MVPCallBack<ChangePasswordResponse>() {
            @Override
            public void onSuccess(ChangePasswordResponse response) {
                finishWithResultOk();
                setLiveData(response);
            }

            @Override
            public void onFail(String reason) {
                showToast(reason);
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
