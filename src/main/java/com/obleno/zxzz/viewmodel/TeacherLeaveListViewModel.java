/*
 * Requests the teacher leave list through TeacherLeaveListModel with a request built by the
 * caller, and publishes the result through a lazily created LiveData.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obleno.zxzz.bean.request.TeacherLeaveListRequest;
import com.obleno.zxzz.bean.response.TeacherLeaveList;
import com.obleno.zxzz.callback.MVPCallBack;
import com.obleno.zxzz.http.BaseViewModel;
import com.obleno.zxzz.model.TeacherLeaveListModel;

public class TeacherLeaveListViewModel extends BaseViewModel {

    private MutableLiveData<TeacherLeaveList> liveData;

    public MutableLiveData<TeacherLeaveList> getLiveData(){
        if (liveData==null){
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLiveData(TeacherLeaveList list){
        getLiveData().setValue(list);
    }

    public TeacherLeaveListViewModel(@NonNull Application application) {
        super(application);
    }
    /**
     * Calls startLoading first. Success marks an OK result and then publishes, fail or error only
     * toasts, and finish runs only in onComplete. A failed request leaves the last published list
     * in place.
     */
    public void getTeacherLeaveList(TeacherLeaveListRequest request){
        startLoading();
        new TeacherLeaveListModel().getTeacherLeaveList(request, new MVPCallBack<TeacherLeaveList>() {
            @Override
            public void onSuccess(TeacherLeaveList list) {
                finishWithResultOk();
                setLiveData(list);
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
