/*
 * Shows a class-change request and lets the user approve or reject it, using RxHttp with the
 * stored Token as Authorization. getReturnShiftDetail posts changeClassLogId and stores the detail
 * in liveData. shenpi posts the same id with a remark and a state and, on success, stores that
 * state in approvalLiveData. Both requests run startLoading on subscribe and finish in doFinally,
 * deliver results on the main thread, and are tied to the caller's lifecycle. Failures are shown
 * through ToastUtils directly rather than the base showToast.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obleno.zxzz.bean.response.ApprovalReturnShiftDetailRsp;
import com.obleno.zxzz.bean.response.ShenPiRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class ApprovalReturnShiftDetailViewModel extends BaseViewModel {

    private MutableLiveData<ApprovalReturnShiftDetailRsp> liveData;
    /**
     * Holds the state argument of the last successful shenpi call, not data parsed from the
     * server.
     */
    private MutableLiveData<Integer> approvalLiveData;

    public ApprovalReturnShiftDetailViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<ApprovalReturnShiftDetailRsp> getLiveData(){
        if(liveData == null){
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public MutableLiveData<Integer> getApprovalLiveData(){
        if(approvalLiveData == null){
            approvalLiveData = new MutableLiveData<>();
        }
        return approvalLiveData;
    }

    public void setLiveData(ApprovalReturnShiftDetailRsp response){
        getLiveData().setValue(response);
    }

    public void setApprovalLiveData(Integer type){
        getApprovalLiveData().setValue(type);
    }

    /**
     * A response counts as success only when errCode is 0; then finishWithResultOk runs and the
     * detail is published on the main thread.
     */
    public void getReturnShiftDetail(LifecycleOwner lifecycleOwner, String changeClassLogId){
        RxHttp.postJson("mobile/leaveClass/parent/detail")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token")) //header 传参
                .add("changeClassLogId", changeClassLogId)

                .asObject(ApprovalReturnShiftDetailRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(lifecycleOwner))
                .subscribe(response -> {
                    if (response.getErrCode() == 0) {
                        finishWithResultOk();
                        setLiveData(response);
                    } else {
                        // The "" + prefix turns a null errMsg into the text "null" instead of
                        // passing null to ToastUtils.
                        ToastUtils.showShort("" + response.getErrMsg());
                    }
                }, throwable -> {
                    ToastUtils.showShort("" + throwable.getMessage());

                });
    }

    /**
     * remark and state are sent next to changeClassLogId in one JSON body; state is a primitive
     * int, so a value is always sent.
     */
    public void shenpi(LifecycleOwner lifecycleOwner, String changeClassLogId, String remark, int state){
        RxHttp.postJson("mobile/leaveClass/approval")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token")) //header 传参
                .add("changeClassLogId", changeClassLogId)
                .add("remark", remark)
                .add("state", state)
                .asObject(ShenPiRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(lifecycleOwner))
                .subscribe(response -> {
                    if (response.getErrCode() == 0) {
                        finishWithResultOk();
                        // Publishes the caller's own state, so shenpi(owner, id, "ok", 2) puts 2
                        // into approvalLiveData. Nothing from ShenPiRsp is read beyond errCode and
                        // errMsg.
                        setApprovalLiveData(state);
                    } else {
                        ToastUtils.showShort(""+response.getErrMsg());
                    }
                }, throwable -> {
                    // A request that fails or cannot be parsed leaves approvalLiveData unchanged,
                    // so observers see no new decision.
                    ToastUtils.showShort("" + throwable.getMessage());

                });

    }
}
