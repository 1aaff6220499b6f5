/*
 * Requests student statistics through StudentStatisticsModel and exposes the reply through a
 * lazily created LiveData. Loading starts before the call and ends in onComplete, and failures
 * only show a toast.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obleno.zxzz.bean.request.StudentStatisticsRequest;
import com.obleno.zxzz.bean.response.StatisticsRsp;
import com.obleno.zxzz.callback.MVPCallBack;
import com.obleno.zxzz.http.BaseViewModel;
import com.obleno.zxzz.model.StudentStatisticsModel;

public class StudentStatisticsViewModel extends BaseViewModel {

    private MutableLiveData<StatisticsRsp> liveData;

    public MutableLiveData<StatisticsRsp> getLiveData(){
        if(liveData==null){
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLiveData(StatisticsRsp rsp){
        getLiveData().setValue(rsp);
    }

    public StudentStatisticsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * onSuccess marks an OK result and then publishes the reply. onFail and onError only toast, so
     * observers keep the previous value. finish is reached only through onComplete, so the loading
     * state ends only when the model invokes that hook.
     */
    public void getStudentStatistics(StudentStatisticsRequest request){
        startLoading();
        new StudentStatisticsModel().getStudentStatistics(request, new MVPCallBack<StatisticsRsp>() {
            @Override
            public void onSuccess(StatisticsRsp statisticsRsp) {
                finishWithResultOk();
                setLiveData(statisticsRsp);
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
