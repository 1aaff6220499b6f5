/*
 * Loads a student's leave records through StudentLeaveListModel and publishes the SutdentLeaveRsp
 * through a lazily created LiveData. getStudentLeaveList starts loading, and the callback handles
 * each outcome: onSuccess publishes, onFail and onError show their message, and onComplete calls
 * finish.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.obleno.zxzz.bean.request.StudentLeaveListRequest;
import com.obleno.zxzz.bean.response.SutdentLeaveRsp;
import com.obleno.zxzz.callback.MVPCallBack;
import com.obleno.zxzz.http.BaseViewModel;
import com.obleno.zxzz.model.StudentLeaveListModel;

public class StudentLeaveListViewModel extends BaseViewModel {

    private MutableLiveData<SutdentLeaveRsp> liveData;

    public StudentLeaveListViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<SutdentLeaveRsp> getLiveData(){
        if(liveData==null){
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLiveData(SutdentLeaveRsp sutdentLeaveRsp){
        getLiveData().setValue(sutdentLeaveRsp);
    }

    /**
     * The request object goes to the model unchanged. Each call makes a new model and passes no
     * lifecycle owner, so this method cannot cancel the request.
     */
    public void getStudentLeaveList(StudentLeaveListRequest request){
        startLoading();
        new StudentLeaveListModel().getStudentleaveList(request, new MVPCallBack<SutdentLeaveRsp>() {
            @Override
            public void onSuccess(SutdentLeaveRsp data) {
                finishWithResultOk();
                setLiveData(data);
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
