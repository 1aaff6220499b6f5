/*
 * Asks liveClass/live about one equipmentId and exposes the parsed LiveRsp through a lazily
 * created LiveData. Its setter is private, so within this class only a successful response from
 * live changes the value.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.LiveRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class LiveViewModel extends BaseViewModel {
    private MutableLiveData<LiveRsp> liveData;

    public LiveViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<LiveRsp> getLiveData() {
        if (liveData == null){
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    /**
     * Kept private; screens reach the LiveData through getLiveData only to observe it.
     */
    private void setLiveData(LiveRsp liveData) {
        getLiveData().setValue(liveData);
    }

    /**
     * equipmentId is sent as given. Loading runs from subscribe to doFinally.
     */
    public void live(LifecycleOwner owner, String equipmentId) {
        // The Token is read when the call is made, so a token stored later applies to the next
        // call.
        RxHttp.postJson("liveClass/live")
                .addHeader("Content-Type","application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("equipmentId",equipmentId)
                .asObject(LiveRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(rsp -> {
                    // errCode 0 publishes the whole response after finishWithResultOk. Any other
                    // code shows errMsg cast to String, and request errors show the throwable's
                    // message.
                    if (rsp.getErrCode() == 0){
                        finishWithResultOk();
                        setLiveData(rsp);
                    }else {
                        showToast((String) rsp.getErrMsg());
                    }
                },throwable -> showToast(throwable.getMessage()));
    }
}
