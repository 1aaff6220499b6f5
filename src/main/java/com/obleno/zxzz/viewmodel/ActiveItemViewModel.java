/*
 * Loads a list of activities and publishes it through one LiveData. getActiveList calls
 * startLoading and passes the request to a new ActiveListModel with an MVPCallBack. On success the
 * response is logged, finishWithResultOk runs and the list is stored. Fail and error messages go
 * to showToast, and onComplete calls finish.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.obleno.zxzz.bean.request.ActiveListRequest;
import com.obleno.zxzz.bean.response.ActiveListResponse;
import com.obleno.zxzz.callback.MVPCallBack;
import com.obleno.zxzz.http.BaseViewModel;
import com.obleno.zxzz.model.ActiveListModel;

public class ActiveItemViewModel extends BaseViewModel {

    private MutableLiveData<ActiveListResponse> activeLiveData;


    public ActiveItemViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Lazily created on first access so the setter and observers share one instance.
     */
    public MutableLiveData<ActiveListResponse>getActiveLiveData(){
        if(activeLiveData == null){
            activeLiveData = new MutableLiveData<>();
        }
        return activeLiveData;
    }

    public void setActiveLiveData(ActiveListResponse response){
        getActiveLiveData().setValue(response);
    }

    public void getActiveList(ActiveListRequest activeListRequest) {
        startLoading();
        new ActiveListModel().getActiveList(activeListRequest, new MVPCallBack<ActiveListResponse>() {
            @Override
            public void onSuccess(ActiveListResponse activeListResponse) {
                // Logs the whole response at error level before it is published; the value itself
                // is not changed.
                LogUtils.e(activeListResponse);
                finishWithResultOk();
                setActiveLiveData(activeListResponse);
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
