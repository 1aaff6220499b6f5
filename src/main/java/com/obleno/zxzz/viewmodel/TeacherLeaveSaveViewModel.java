/*
 * Submits a teacher leave request as a multipart map through TeacherLeaveModel and publishes the
 * server reply through a lazily created LiveData.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obleno.zxzz.bean.response.TeacherLeaveRsp;
import com.obleno.zxzz.callback.MVPCallBack;
import com.obleno.zxzz.http.BaseViewModel;
import com.obleno.zxzz.model.TeacherLeaveModel;

import java.util.HashMap;

import okhttp3.RequestBody;

public class TeacherLeaveSaveViewModel extends BaseViewModel {

    public TeacherLeaveSaveViewModel(@NonNull Application application) {
        super(application);
    }

    private MutableLiveData<TeacherLeaveRsp> liveData;

    public MutableLiveData<TeacherLeaveRsp> getLiveData(){
        if(liveData==null){
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }
    public void setLiveData(TeacherLeaveRsp rsp){
        getLiveData().setValue(rsp);
    }

    /**
     * options maps part names to bodies prepared by the caller and is passed to the model
     * unchanged. Calls startLoading first; success marks OK and then publishes, fail or error only
     * toasts, and finish runs on complete.
     */
    public void teacherLeave(HashMap<String, RequestBody> options){
        startLoading();
        new TeacherLeaveModel().teacherLeave(options, new MVPCallBack<TeacherLeaveRsp>() {
            @Override
            public void onSuccess(TeacherLeaveRsp teacherLeaveRsp) {
                finishWithResultOk();
                setLiveData(teacherLeaveRsp);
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
