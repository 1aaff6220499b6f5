/*
 * Submits a multipart map through PublishBuKaModel and publishes the server reply through a lazily
 * created LiveData. Fail and error messages are shown as toasts.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obleno.zxzz.bean.response.SubmitBukaRsp;
import com.obleno.zxzz.callback.MVPCallBack;
import com.obleno.zxzz.http.BaseViewModel;
import com.obleno.zxzz.model.PublishBuKaModel;

import java.util.HashMap;

import okhttp3.RequestBody;

public class SubMitBuKaViewModel extends BaseViewModel {

    public SubMitBuKaViewModel(@NonNull Application application) {
        super(application);
    }

    private MutableLiveData<SubmitBukaRsp> liveData;

    public MutableLiveData<SubmitBukaRsp> getLiveData(){
        if(liveData==null){
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLiveData(SubmitBukaRsp rsp){
        getLiveData().setValue(rsp);
    }

    /**
     * Each key in options is a part name and each value a body built by the caller; the map is
     * passed to the model as is.
     */
    public void submitBuKa(HashMap<String, RequestBody> options){
        startLoading();
        new PublishBuKaModel().submitBuKa(options, new MVPCallBack<SubmitBukaRsp>() {
            @Override
            public void onSuccess(SubmitBukaRsp submitBukaRsp) {
                // Publishes before finishWithResultOk, so observers already hold the reply when
                // the OK hook runs. finish is called here directly and also from onComplete.
                setLiveData(submitBukaRsp);
                finishWithResultOk();
                finish();
            }

            @Override
            public void onFail(String errorMsg) {
                showToast(errorMsg);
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
