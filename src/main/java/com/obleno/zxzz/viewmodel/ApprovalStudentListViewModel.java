/*
 * Loads the list of student leave requests to be approved. getApprovalStudentList calls
 * startLoading and passes the request to a new ApprovalStudentListModel with an MVPCallBack. On
 * success, finishWithResultOk runs and the list replaces the LiveData value. Fail and error only
 * reach showToast, and onComplete calls finish.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obleno.zxzz.bean.request.ApprovalLeaveListRequest;
import com.obleno.zxzz.bean.response.StudentLeaveListRsp;
import com.obleno.zxzz.callback.MVPCallBack;
import com.obleno.zxzz.http.BaseViewModel;
import com.obleno.zxzz.model.ApprovalStudentListModel;

public class ApprovalStudentListViewModel extends BaseViewModel {

    private MutableLiveData<StudentLeaveListRsp> liveData;

    public ApprovalStudentListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Lazily created so the setter and observers share the same LiveData.
     */
    public MutableLiveData<StudentLeaveListRsp> getLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLiveData(StudentLeaveListRsp response) {
        getLiveData().setValue(response);
    }

    public void getApprovalStudentList(ApprovalLeaveListRequest request) {
        startLoading();
        new ApprovalStudentListModel().getApprovalStudentList(request, new MVPCallBack<StudentLeaveListRsp>() {
            @Override
            public void onSuccess(StudentLeaveListRsp response) {
                finishWithResultOk();
                // Each success replaces the whole value; earlier lists are not merged in.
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
