package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obleno.zxzz.bean.request.ClassListRequest;
import com.obleno.zxzz.bean.response.ClassListRsp;
import com.obleno.zxzz.callback.ArrayResultCallBack;
import com.obleno.zxzz.http.BaseViewModel;
import com.obleno.zxzz.model.ClassListModel;

/**
 * Loads classes through ClassListModel and exposes them through liveData.
 */
public class ClassListViewModel extends BaseViewModel {
    private MutableLiveData<ClassListRsp> liveData;
    public ClassListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Created on first use, so observers and setLiveData always share one instance.
     */
    public MutableLiveData<ClassListRsp> getLiveData() {
        if (liveData == null){
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLiveData(ClassListRsp value) {
        getLiveData().setValue(value);
    }

    /**
     * Loading stops only in onComplete; onFail and onError only show a message.
     */
    public void getClassList(ClassListRequest request){
        startLoading();
        new ClassListModel().getClassList(request, new ArrayResultCallBack<ClassListRsp>() {
            @Override
            public void onSuccess(ClassListRsp data) {
                // Here the data is set before finishWithResultOk, the reverse of the order in the
                // other loaders.
                setLiveData(data);
                finishWithResultOk();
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
