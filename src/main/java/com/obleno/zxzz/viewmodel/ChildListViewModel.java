package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obleno.zxzz.bean.response.ChildListResponse;
import com.obleno.zxzz.callback.ArrayResultCallBack;
import com.obleno.zxzz.http.BaseViewModel;
import com.obleno.zxzz.model.ChildListModel;

/**
 * Loads the child list through ChildListModel and exposes it through liveData.
 */
public class ChildListViewModel extends BaseViewModel {
    private MutableLiveData<ChildListResponse> liveData;
    public ChildListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Created on first use, so observers and setLliveData always share one instance.
     */
    public MutableLiveData<ChildListResponse> getLliveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLliveData(ChildListResponse response){
        getLliveData().setValue(response);
    }

    /**
     * Loading stops only in onComplete; onFail and onError only show a message.
     */
    public void getChildList() {
        startLoading();
        new ChildListModel().getChilList(new ArrayResultCallBack<ChildListResponse>() {
            @Override
            public void onSuccess(ChildListResponse data) {
                // Only onSuccess publishes, so a failure keeps the previous list.
                finishWithResultOk();
                setLliveData(data);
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
