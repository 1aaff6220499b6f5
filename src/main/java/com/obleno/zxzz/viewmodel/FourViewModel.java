/*
 * Loads the current user's details through UserDetialModel and publishes them via a LiveData
 * created on first access. getUserInfo calls startLoading, then the callback publishes the details
 * on success, shows a message on failure or error, and calls finish on completion.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obleno.zxzz.bean.response.UserDetialResponse;
import com.obleno.zxzz.callback.MVPCallBack;
import com.obleno.zxzz.http.BaseViewModel;
import com.obleno.zxzz.model.UserDetialModel;

public class FourViewModel extends BaseViewModel {
    private MutableLiveData<UserDetialResponse> userLiveData;

    public FourViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 观察者监测用户信息
     */
    public MutableLiveData<UserDetialResponse> getUserLiveData() {
        // The LiveData is created on first access. setUserLiveData reuses this getter, so it never
        // writes to a null field.
        if (userLiveData == null) {
            userLiveData = new MutableLiveData<>();
        }
        return userLiveData;
    }

    public void setUserLiveData(UserDetialResponse response){
        getUserLiveData().setValue(response);
    }

    /**
     * No parameters are passed. Each call makes a new UserDetialModel, and onSuccess runs
     * finishWithResultOk before publishing, so observers see the new details after that call.
     */
    public void getUserInfo() {
        startLoading();
        new UserDetialModel().getUserDetial(new MVPCallBack<UserDetialResponse>() {
            @Override
            public void onSuccess(UserDetialResponse responseBean) {
                finishWithResultOk();
                setUserLiveData(responseBean);
            }

            @Override
            public void onFail(String msg) {
                // onFail and onError both only toast, so on failure the LiveData keeps whatever
                // details it last held.
                showToast(msg);
            }

            @Override
            public void onError(String err) {
                showToast(err);
            }

            @Override
            public void onComplete() {
                finish();
            }
        });
    }
}
