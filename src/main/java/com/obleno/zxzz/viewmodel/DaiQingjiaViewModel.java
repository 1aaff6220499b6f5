/*
 * Submits a map of RequestBody values, keyed by name, through DaiqingjiaModel and exposes the
 * DaiqingjiaRsp it returns via a LiveData created on first use. daiqingjia calls startLoading,
 * then the callback either publishes the result or shows a message. finish is called from
 * onComplete.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obleno.zxzz.bean.response.DaiqingjiaRsp;
import com.obleno.zxzz.callback.MVPCallBack;
import com.obleno.zxzz.http.BaseViewModel;
import com.obleno.zxzz.model.DaiqingjiaModel;

import java.util.HashMap;

import okhttp3.RequestBody;

public class DaiQingjiaViewModel extends BaseViewModel {

    private MutableLiveData<DaiqingjiaRsp> liveData;

    public DaiQingjiaViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<DaiqingjiaRsp> getLiveData() {
        // The LiveData is created on first access, and setLiveData reuses this getter, so a set
        // can happen before any observer exists.
        if(liveData == null){
            liveData = new MutableLiveData<>();
        }

        return liveData;
    }

    public void setLiveData(DaiqingjiaRsp rsp){
        getLiveData().setValue(rsp);
    }

    /**
     * A new DaiqingjiaModel is made on every call, so two quick calls run independently and the
     * later onSuccess overwrites the value. onFail and onError only toast, so a rejected
     * submission publishes nothing.
     */
    public void daiqingjia(HashMap<String, RequestBody> params){
        startLoading();
        new DaiqingjiaModel().daiQingjia(params, new MVPCallBack<DaiqingjiaRsp>() {
            @Override
            public void onSuccess(DaiqingjiaRsp bean) {
                finishWithResultOk();
                setLiveData(bean);
            }

            @Override
            public void onFail(String msg) {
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
