/*
 * Fetches a video URL from mobile/videoUrl with the stored token and publishes a successful
 * CheckUrlRsp through a lazily created LiveData. getUrl drives the request, while getLiveData
 * makes the holder on first use and setLiveData writes to it, so the request and its observers
 * share one instance.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.CheckUrlRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class SecondViewModel extends BaseViewModel {

    private MutableLiveData<CheckUrlRsp> liveData;

    public SecondViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<CheckUrlRsp> getLiveData(){
        if(liveData==null){
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLiveData(CheckUrlRsp rsp){
        getLiveData().setValue(rsp);
    }

    /**
     * Loading starts before the request is built rather than on subscribe, and doFinally calls
     * finish once the stream ends by success, error or disposal. Only errCode 0 publishes; any
     * other code shows errMsg and leaves the last value in place.
     */
    public void getUrl(LifecycleOwner lifecycleOwner){
        startLoading();
        RxHttp.postJson("mobile/videoUrl")
                .addHeader("Content-Type","application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .asObject(CheckUrlRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::finish)
                .as(RxLife.asOnMain(lifecycleOwner))
                .subscribe(rsp -> {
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
