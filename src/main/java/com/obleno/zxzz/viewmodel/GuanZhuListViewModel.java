/*
 * Fetches the list at mobile/my/focus and publishes the whole response through one lazily created
 * LiveData. getGuanzhuList builds an RxHttp JSON post carrying the stored Token. It moves results
 * to the main thread, where setValue must run, and ties the subscription to the given
 * LifecycleOwner so it is disposed with it.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.GuanZhuListRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class GuanZhuListViewModel extends BaseViewModel {
    private MutableLiveData<GuanZhuListRsp> liveData;

    public MutableLiveData<GuanZhuListRsp> getLiveData() {
        if (liveData == null){
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLiveData(GuanZhuListRsp guanZhuListRsp) {
        getLiveData().setValue(guanZhuListRsp);
    }

    public GuanZhuListViewModel(Application application) {
        super(application);
    }

    public void getGuanzhuList(LifecycleOwner owner) {
        // startLoading runs in doOnSubscribe, only once the request is subscribed. doFinally calls
        // finish after the handlers run or when the call is disposed.
        RxHttp.postJson("mobile/my/focus")
                .addHeader("Content-Type","application/json")
                .addHeader("Authorization",SPUtils.getInstance().getString("Token"))
                .asObject(GuanZhuListRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(rsp -> {
                    // There are three outcomes: errCode 0 with data publishes the response,
                    // errCode 0 with null data calls emptyData and publishes nothing, and any
                    // other code shows errMsg.
                    if (rsp.getErrCode() == 0){
                        if (rsp.getData() != null){
                            finishWithResultOk();
                            setLiveData(rsp);
                        }else {
                            emptyData();
                        }
                    }else {
                        showToast(rsp.getErrMsg());
                    }
                },throwable ->{
                    showToast(throwable.getMessage());
                });
    }
}
