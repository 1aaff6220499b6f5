/*
 * Loads a student approval detail through StudentApprovalDetiallModel and publishes it through a
 * lazily created LiveData. getStudentApprovalDetial calls startLoading, then the callback handles
 * each outcome the model reports: success publishes, fail and error show the message, and
 * onComplete calls finish.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.obleno.zxzz.bean.request.StudentApprovalDetialRequest;
import com.obleno.zxzz.bean.response.StudentApprovalDetial;
import com.obleno.zxzz.callback.MVPCallBack;
import com.obleno.zxzz.http.BaseViewModel;
import com.obleno.zxzz.model.StudentApprovalDetiallModel;

public class StudentApprovalDetialViewModel extends BaseViewModel {

    private MutableLiveData<StudentApprovalDetial> liveData;

    public StudentApprovalDetialViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<StudentApprovalDetial> getLiveData(){
        if(liveData==null){
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLiveData(StudentApprovalDetial rsp){
        getLiveData().setValue(rsp);
    }

    /**
     * finish runs only when the model calls onComplete. Each call makes a new model instance and
     * passes no lifecycle owner, so this method has no way to cancel the request.
     */
    public void getStudentApprovalDetial(StudentApprovalDetialRequest request){
        startLoading();
        new StudentApprovalDetiallModel().studentApprovalDetial(request, new MVPCallBack<StudentApprovalDetial>() {
            @Override
            public void onSuccess(StudentApprovalDetial data) {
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
