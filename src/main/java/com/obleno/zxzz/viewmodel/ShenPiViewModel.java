/*
 * Submits an approval decision, made of approvalState and a remark, for a supplementary card
 * record to mobile/supplementCard/Approve, and publishes the server's ShenPiRsp through a lazily
 * created LiveData. shenpi builds the JSON request with the stored token and shows loading from
 * subscribe until the stream ends. It writes the reply through setLiveData only when errCode is 0.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.ShenPiRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class ShenPiViewModel extends BaseViewModel {

    private MutableLiveData<ShenPiRsp> liveData;

    public ShenPiViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<ShenPiRsp> getLiveData(){
        if(liveData==null){
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLiveData(ShenPiRsp rsp){
        getLiveData().setValue(rsp);
    }

    /**
     * suppleCardId, remark and approvalState go into the JSON body as staffSupplementaryCardId,
     * staffApprovalRemark and approvalState. Results are observed on the main thread because
     * setValue must run there.
     */
    public void shenpi(LifecycleOwner lifecycleOwner,String suppleCardId,String remark,int approvalState){
        // The Authorization value is read from preferences on each call, so a token saved later is
        // used without recreating this view model.
        RxHttp.postJson("mobile/supplementCard/Approve")
                .addHeader("Content-Type","application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("staffSupplementaryCardId",suppleCardId)
                .add("staffApprovalRemark",remark)
                .add("approvalState",approvalState)
                .asObject(ShenPiRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    startLoading();
                })
                .doFinally(() -> {
                    finish();
                })
                .as(RxLife.as(lifecycleOwner))
                .subscribe(rsp -> {
                    // A non-zero errCode shows errMsg and publishes nothing, so observers see only
                    // accepted decisions; a transport failure goes to the error consumer instead.
                    if(rsp.getErrCode()==0){
                        finishWithResultOk();
                        setLiveData(rsp);
                    }else{
                        showToast(rsp.getErrMsg());
                    }
                },throwable -> {
                    showToast(throwable.getMessage());
                });
    }
}
