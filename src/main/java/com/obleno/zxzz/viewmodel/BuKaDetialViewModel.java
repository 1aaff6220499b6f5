/*
 * Loads the detail of one staffSupplementaryCardId record and publishes it through one LiveData.
 * The request posts the id as a JSON field over RxHttp, with the stored Token as Authorization.
 * startLoading runs on subscribe, finish runs in doFinally, and results arrive on the main thread.
 * The subscription is tied to the caller's lifecycle. Only errCode 0 publishes the detail; other
 * codes and thrown errors go to showToast.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.BuKaDetialRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class BuKaDetialViewModel extends BaseViewModel {

    private MutableLiveData<BuKaDetialRsp> liveData;

    public BuKaDetialViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Lazily created; setLiveData goes through this getter, so the field is never used while null.
     */
    public MutableLiveData<BuKaDetialRsp> getLiveData(){
        if(liveData == null){
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLiveData(BuKaDetialRsp response){
        getLiveData().setValue(response);
    }

    /**
     * The id is the only field in the body. doFinally calls finish once per request, whether it
     * succeeds, fails or is disposed with lifecycleOwner.
     */
    public void getDetial(LifecycleOwner lifecycleOwner, String staffSupplementaryCardId){
        RxHttp.postJson("mobile/approvalState/Detail")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token")) //header 传参
                .add("staffSupplementaryCardId", staffSupplementaryCardId)

                .asObject(BuKaDetialRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(lifecycleOwner))
                .subscribe(response -> {
                    // Example: errCode 0 publishes the detail; any other code, say 500, toasts
                    // errMsg and keeps the previous value.
                    if (response.getErrCode() == 0) {
                        finishWithResultOk();
                        setLiveData(response);
                    } else {
                        showToast(response.getErrMsg());
                    }
                }, throwable -> {

                    // The throwable's message can be null and is passed to showToast unchanged.
                    showToast(throwable.getMessage());

                });
    }
}
