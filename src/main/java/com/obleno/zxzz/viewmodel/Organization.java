/*
 * Loads the teacher organization and the approver list through two model classes and publishes
 * each result into its own LiveData, created on first access. Both requests report through
 * ArrayResultCallBack: onSuccess publishes, onFail and onError show the message as a toast, and
 * onComplete calls finish. getOrganization calls startLoading before its request, while
 * getApprover starts without it.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obleno.zxzz.bean.response.ShenPiRenRsp;
import com.obleno.zxzz.bean.response.TeacherOrganizationRsp;
import com.obleno.zxzz.callback.ArrayResultCallBack;
import com.obleno.zxzz.http.BaseViewModel;
import com.obleno.zxzz.model.ApproverModel;
import com.obleno.zxzz.model.OrganizationModel;

public class Organization extends BaseViewModel {

    public Organization(@NonNull Application application) {
        super(application);
    }

    /**
     * Holds the TeacherOrganizationRsp results from getOrganization.
     */
    private MutableLiveData<TeacherOrganizationRsp> liveData;

    public MutableLiveData<TeacherOrganizationRsp> getLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLiveData(TeacherOrganizationRsp response) {
        getLiveData().setValue(response);
    }

    /**
     * Holds the ShenPiRenRsp results from getApprover, separate from liveData so the two loads
     * never replace each other.
     */
    private MutableLiveData<ShenPiRenRsp> approverLiveData;

    public MutableLiveData<ShenPiRenRsp> getApproverLiveData() {
        if (approverLiveData == null) {
            approverLiveData = new MutableLiveData<>();
        }
        return approverLiveData;
    }

    public void setApproverLiveData(ShenPiRenRsp response) {
        getApproverLiveData().setValue(response);
    }

    public void getOrganization() {
        // startLoading runs before the request is issued, so it precedes any callback.
        OrganizationModel model = new OrganizationModel();
        startLoading();
        model.getOrganization(new ArrayResultCallBack<TeacherOrganizationRsp>() {
            @Override
            public void onSuccess(TeacherOrganizationRsp response) {
                finishWithResultOk();
                setLiveData(response);
            }

            @Override
            public void onFail(String reason) {
                showToast(reason);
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

    public void getApprover() {
        new ApproverModel().getApprover(new ArrayResultCallBack<ShenPiRenRsp>() {
            @Override
            public void onSuccess(ShenPiRenRsp response) {
                // setApproverLiveData runs before finishWithResultOk, which is the reverse of the
                // order in getOrganization.
                setApproverLiveData(response);
                finishWithResultOk();
            }

            @Override
            public void onFail(String reason) {
                showToast(reason);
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
