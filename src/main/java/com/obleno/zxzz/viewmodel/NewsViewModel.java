/*
 * Requests the GongGao list through GongGaoListModel with a caller-built GongGaoRequest and
 * exposes the response as LiveData. getGongGaoList calls startLoading first; then onSuccess calls
 * finishWithResultOk and publishes, onFail and onError show the message as a toast, and onComplete
 * calls finish.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obleno.zxzz.bean.request.GongGaoRequest;
import com.obleno.zxzz.bean.response.GongGaoListResponse;
import com.obleno.zxzz.callback.MVPCallBack;
import com.obleno.zxzz.http.BaseViewModel;
import com.obleno.zxzz.model.GongGaoListModel;

public class NewsViewModel extends BaseViewModel {
    private MutableLiveData<GongGaoListResponse> gongGaoLiveData;

    public NewsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Created on first access and reused afterwards, so every observer of this view model sees the
     * same stream of list responses.
     */
    public MutableLiveData<GongGaoListResponse> getGongGaoLiveData() {
        if (gongGaoLiveData==null){gongGaoLiveData=new MutableLiveData<>();}
        return gongGaoLiveData;
    }
    public void setGongGaoLiveData(GongGaoListResponse response) {
        getGongGaoLiveData().setValue(response);
    }
    public void getGongGaoList(GongGaoRequest request){
        startLoading();
        new GongGaoListModel().getGongGaoList(request, new MVPCallBack<GongGaoListResponse>() {
            @Override
            public void onSuccess(GongGaoListResponse response) {
                // finishWithResultOk runs before the value is set, so observers receive the
                // response only after that call has returned.
                finishWithResultOk();
                setGongGaoLiveData(response);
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
