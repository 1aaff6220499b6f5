/*
 * Loads one teacher leave detail through TeacherLeaveDetialModel and publishes it through a lazily
 * created LiveData.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obleno.zxzz.bean.request.TeacherLeaveDetialRequest;
import com.obleno.zxzz.bean.response.TeacherLeaveDetialRsp;
import com.obleno.zxzz.callback.MVPCallBack;
import com.obleno.zxzz.http.BaseViewModel;
import com.obleno.zxzz.model.TeacherLeaveDetialModel;

public class TeacherLeaveViewModel extends BaseViewModel {

    private MutableLiveData<TeacherLeaveDetialRsp> liveData;

    public MutableLiveData<TeacherLeaveDetialRsp> getLiveData(){
        if(liveData==null){
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLiveData(TeacherLeaveDetialRsp rsp){
        getLiveData().setValue(rsp);
    }

    public TeacherLeaveViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * On success the detail is published before finishWithResultOk, so observers already hold the
     * new value when the OK hook runs. onFail and onError only toast and leave the previous detail
     * published, and finish runs from onComplete.
     */
    public void getTeacherLeaveDetial(TeacherLeaveDetialRequest request){
        startLoading();
        new TeacherLeaveDetialModel().getTeacherLeaveDetial(request, new MVPCallBack<TeacherLeaveDetialRsp>() {
            @Override
            public void onSuccess(TeacherLeaveDetialRsp teacherLeaveDetialRsp) {
                setLiveData(teacherLeaveDetialRsp);
                finishWithResultOk();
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
