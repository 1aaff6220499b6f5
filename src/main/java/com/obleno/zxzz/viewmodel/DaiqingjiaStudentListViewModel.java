/*
 * Loads the student list through DaiqingjiaStudentListModel and exposes the result via a LiveData
 * created on first access. getStudentList takes no input, calls startLoading, and lets the
 * callback publish, toast or call finish.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obleno.zxzz.bean.response.DaiQingjiaStudentListRsp;
import com.obleno.zxzz.callback.ArrayResultCallBack;
import com.obleno.zxzz.http.BaseViewModel;
import com.obleno.zxzz.model.DaiqingjiaStudentListModel;

public class DaiqingjiaStudentListViewModel extends BaseViewModel {
    private MutableLiveData<DaiQingjiaStudentListRsp> liveData;

    public DaiqingjiaStudentListViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<DaiQingjiaStudentListRsp> getLiveData() {
        // The LiveData is created on first access. setLiveData reuses this getter, so the field is
        // never null when a value is set.
        if (liveData == null){
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLiveData(DaiQingjiaStudentListRsp rsp){
        getLiveData().setValue(rsp);
    }


    /**
     * Each call builds a fresh model and callback. onSuccess runs finishWithResultOk before
     * publishing. onFail and onError both show the given text and leave the last list in place.
     * onComplete is the only place that calls finish.
     */
    public void getStudentList(){
        startLoading();
        new DaiqingjiaStudentListModel().daiqingjiaStudentList(new ArrayResultCallBack<DaiQingjiaStudentListRsp>() {
            @Override
            public void onSuccess(DaiQingjiaStudentListRsp bean) {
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
