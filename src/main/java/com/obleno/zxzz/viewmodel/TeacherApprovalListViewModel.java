/*
 * Fetches the teacher's approval list through TeacherApprovalLeaveListModel and publishes each
 * successful reply through a lazily created LiveData.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obleno.zxzz.bean.request.TeacherApprovalListRequest;
import com.obleno.zxzz.bean.response.TeacherApprovalListRsp;
import com.obleno.zxzz.callback.MVPCallBack;
import com.obleno.zxzz.http.BaseViewModel;
import com.obleno.zxzz.model.TeacherApprovalLeaveListModel;

public class TeacherApprovalListViewModel extends BaseViewModel {

    private MutableLiveData<TeacherApprovalListRsp> liveData;

    public MutableLiveData<TeacherApprovalListRsp> getLiveData(){
        if (liveData == null){
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLiveData(TeacherApprovalListRsp rsp){
        getLiveData().setValue(rsp);
    }

    public TeacherApprovalListViewModel(@NonNull Application application) {
        super(application);
    }
    /**
     * Calls startLoading before the model call. onSuccess marks an OK result and then publishes,
     * onFail and onError only toast, and finish comes from onComplete. No errCode check is made
     * here: success is whatever the model reports through onSuccess.
     */
    public void getTeacherApprovalList(TeacherApprovalListRequest request){
        startLoading();
        new TeacherApprovalLeaveListModel().teacherLeaveList(request, new MVPCallBack<TeacherApprovalListRsp>() {
            @Override
            public void onSuccess(TeacherApprovalListRsp rsp) {
                finishWithResultOk();
                setLiveData(rsp);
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
