/*
 * Loads one leave detail through LeaveDetialModel and publishes the result in a lazily created
 * LiveData. getLeaveDetial calls startLoading and then relies on the MVPCallBack. onSuccess calls
 * finishWithResultOk and publishes, onFail and onError only show the message, and onComplete calls
 * finish.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.obleno.zxzz.bean.request.LeaveDetialRequest;
import com.obleno.zxzz.bean.response.LeaveDetialRsp;
import com.obleno.zxzz.callback.MVPCallBack;
import com.obleno.zxzz.http.BaseViewModel;
import com.obleno.zxzz.model.LeaveDetialModel;

public class LeaveDetialViewModel extends BaseViewModel {
    private MutableLiveData<LeaveDetialRsp> liveData;
    public LeaveDetialViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<LeaveDetialRsp> getLiveData() {
        if (liveData == null){
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLiveData(LeaveDetialRsp leaveDetialRsp) {
        getLiveData().setValue(leaveDetialRsp);
    }

    /**
     * A new model instance is made per call and the request is passed through unchanged. Loading
     * stays open until the model reports onComplete.
     */
    public void getLeaveDetial(LeaveDetialRequest leaveDetialRequest){
        startLoading();
        new LeaveDetialModel().getLeaveDetial(leaveDetialRequest, new MVPCallBack<LeaveDetialRsp>() {
            @Override
            public void onSuccess(LeaveDetialRsp leaveDetialRsp) {
                finishWithResultOk();
                setLiveData(leaveDetialRsp);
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
