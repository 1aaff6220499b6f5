/*
 * Fetches the current user's fans list and publishes it through a LiveData created on first
 * access. getFansList posts to mobile/my/Fans with the stored token, switches to the main thread,
 * calls startLoading on subscription and finish in doFinally, and is disposed with the owner's
 * lifecycle. The reply then takes one of three paths: published, reported as empty, or shown as an
 * error message.
 */
package com.obleno.zxzz.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.FansRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class FansViewModel extends BaseViewModel {
    private MutableLiveData<FansRsp> liveData;

    public FansViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<FansRsp> getLiveData() {
        // The LiveData is created on first access, and setLiveData goes through this getter, so
        // the field is never null when written.
        if (liveData == null){
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLiveData(FansRsp rsp){
        getLiveData().setValue(rsp);
    }

    @SuppressLint("CheckResult")
    public void getFansList(LifecycleOwner owner){
        RxHttp.postJson("mobile/my/Fans")
                .addHeader("Content-Type","application/json")
                .addHeader("Authorization",SPUtils.getInstance().getString("Token"))
                .asObject(FansRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(rsp->{
                    // An errCode of 0 with non-null data publishes the reply. An errCode of 0 with
                    // null data calls emptyData and publishes nothing, so observers never receive
                    // a reply without data. Any other errCode, for example 401, only shows errMsg.
                    if (rsp.getErrCode() == 0){
                        if (rsp.getData()!=null){
                            finishWithResultOk();
                            setLiveData(rsp);
                        }else {
                            emptyData();
                        }
                    }else {
                        showToast(rsp.getErrMsg());
                    }
                },throwable -> {
                    // A failed request shows the exception message. finish still runs through
                    // doFinally, and the LiveData keeps its earlier value.
                    showToast(throwable.getMessage());
                });
    }
}
