/*
 * Backs a leave-approval detail view with two actions: loading one student's leave record and
 * submitting an approval decision. Each action calls startLoading, then passes its request to a
 * new model object with an MVPCallBack. On success, finishWithResultOk runs and the response is
 * stored in the action's own LiveData. Fail and error messages only reach showToast, and
 * onComplete calls finish.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obleno.zxzz.bean.request.AppStudentLeaveRecordRequest;
import com.obleno.zxzz.bean.request.ApprovalStudentDetialRequest;
import com.obleno.zxzz.bean.response.ApprovalStudentLeaveRecord;
import com.obleno.zxzz.bean.response.StudentLeaveRecordRsp;
import com.obleno.zxzz.callback.MVPCallBack;
import com.obleno.zxzz.http.BaseViewModel;
import com.obleno.zxzz.model.ApprocalStudentDetialModel;
import com.obleno.zxzz.model.ApprovalStudentLeaveModel;

public class ApprovalDetialViewModel extends BaseViewModel {

    /**
     * Holds the loaded leave record.
     */
    private MutableLiveData<StudentLeaveRecordRsp> liveData;
    /**
     * Holds the response of the last successful approval, separate from the record so the two
     * results can be observed independently.
     */
    private MutableLiveData<ApprovalStudentLeaveRecord> approvalLiveData;

    public ApprovalDetialViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<StudentLeaveRecordRsp> getLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLiveData(StudentLeaveRecordRsp response) {
        getLiveData().setValue(response);
    }

    public MutableLiveData<ApprovalStudentLeaveRecord> getApprovalLiveData() {
        if (approvalLiveData == null) {
            approvalLiveData = new MutableLiveData<>();
        }
        return approvalLiveData;
    }

    public void setApprovalLiveData(ApprovalStudentLeaveRecord response) {
        getApprovalLiveData().setValue(response);
    }

    /**
     * Uses ApprocalStudentDetialModel, and its result lands only in liveData.
     */
    public void getApprovalDetial(ApprovalStudentDetialRequest request) {
        startLoading();
        new ApprocalStudentDetialModel().getApprocalDetial(request, new MVPCallBack<StudentLeaveRecordRsp>() {
            @Override
            public void onSuccess(StudentLeaveRecordRsp response) {
                finishWithResultOk();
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

    /**
     * Submits the decision in request; liveData is not reloaded here, so an updated record needs a
     * separate getApprovalDetial call.
     */
    public void approval(AppStudentLeaveRecordRequest request){
        startLoading();
        new ApprovalStudentLeaveModel().approvalStudentLeave(request, new MVPCallBack<ApprovalStudentLeaveRecord>() {
            @Override
            public void onSuccess(ApprovalStudentLeaveRecord response) {
                finishWithResultOk();
                setApprovalLiveData(response);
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
