/*
 * Sends one focusStaffUserId to mobile/focus with the stored Token and publishes the parsed
 * GuanzhuRsp through a lazily created LiveData when errCode is 0. Other codes and request errors
 * are only shown with showToast.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.GuanzhuRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class GuanZhuViewModel extends BaseViewModel {

    private MutableLiveData<GuanzhuRsp> liveData;

    public MutableLiveData<GuanzhuRsp> getLiveData() {
        if (liveData == null){
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLiveData(GuanzhuRsp guanzhuRsp) {
        getLiveData().setValue(guanzhuRsp);
    }

    public GuanZhuViewModel(Application application) {
        super(application);
    }

    public void Guanzhu (LifecycleOwner owner,String focusStaffUserId) {
        // Here startLoading runs before the chain is built rather than in doOnSubscribe; doFinally
        // still calls finish after the handlers or on disposal.
        startLoading();
        // The JSON body holds only focusStaffUserId. RxLife.asOnMain disposes the call when the
        // owner is destroyed and keeps the handlers on the main thread, where setValue must run.
        RxHttp.postJson("mobile/focus")
                .addHeader("Content-Type","application/json")
                .addHeader("Authorization",SPUtils.getInstance().getString("Token"))
                .add("focusStaffUserId",focusStaffUserId)
                .asObject(GuanzhuRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::finish)
                .as(RxLife.asOnMain(owner))
                .subscribe(rsp -> {
                    if (rsp.getErrCode() == 0){
                        finishWithResultOk();
                        setLiveData(rsp);
                    }else {
                        showToast(rsp.getErrMsg());
                    }
                },throwable -> {
                    showToast(throwable.getMessage());
                });
    }
}
