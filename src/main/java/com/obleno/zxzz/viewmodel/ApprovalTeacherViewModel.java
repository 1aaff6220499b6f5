/*
 * Submits a teacher approval request and publishes the server's answer. approvalTeacher calls
 * startLoading and hands the request to a new ApprovalTeacherModel with an MVPCallBack. On
 * success, finishWithResultOk runs and the response is stored. Fail and error only reach
 * showToast, and onComplete calls finish.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obleno.zxzz.bean.request.ApprovalTeacherRequest;
import com.obleno.zxzz.bean.response.TeacherApprovalRsp;
import com.obleno.zxzz.callback.MVPCallBack;
import com.obleno.zxzz.http.BaseViewModel;
import com.obleno.zxzz.model.ApprovalTeacherModel;

public class ApprovalTeacherViewModel extends BaseViewModel {

    private MutableLiveData<TeacherApprovalRsp> liveData;

    public ApprovalTeacherViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Created on the first call; later calls return the same instance.
     */
    public MutableLiveData<TeacherApprovalRsp> getLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLiveData(TeacherApprovalRsp response) {
        getLiveData().setValue(response);
    }

    public void approvalTeacher(ApprovalTeacherRequest request) {
        startLoading();
        new ApprovalTeacherModel().approvalTeacher(request, new MVPCallBack<TeacherApprovalRsp>() {
            @Override
            public void onSuccess(TeacherApprovalRsp response) {
                finishWithResultOk();
                // Only a successful submission notifies observers; a failure leaves the last
                // response in place.
                setLiveData(response);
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
