/*
 * Loads one exchangeOperation detail by exchangeId and publishes the parsed JiaoLiuDetialRsp
 * through a lazily created LiveData. jiaoLiuDetial calls startLoading and posts the id with the
 * stored Token. On errCode 0 it calls finishWithResultOk before setting the value. Any other code
 * or a request error shows a toast, and doFinally calls finish in every case, including disposal
 * by the owner.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.request.JiaoLiuDetialRequest;
import com.obleno.zxzz.bean.response.JiaoLiuDetialRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class JiaoLiuDetialViewModel extends BaseViewModel {
    private MutableLiveData<JiaoLiuDetialRsp> jiaoliuDetial;

    public MutableLiveData<JiaoLiuDetialRsp> getJiaoliuDetial() {
        if (jiaoliuDetial == null){
            jiaoliuDetial = new MutableLiveData<>();
        }
        return jiaoliuDetial;
    }

    public void setJiaoliuDetial(JiaoLiuDetialRsp jiaoliuDetial) {
        getJiaoliuDetial().setValue(jiaoliuDetial);
    }

    public JiaoLiuDetialViewModel(Application application) {
        super(application);
    }

    public void jiaoLiuDetial (JiaoLiuDetialRequest jiaoLiuDetialRequest, LifecycleOwner owner) {
        startLoading();
        // The body contains only exchangeId, read from the request object at call time.
        RxHttp.postJson("mobile/exchangeOperation/detail")
                .addHeader("Content-Type","application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("exchangeId",jiaoLiuDetialRequest.getExchangeId())
                .asObject(JiaoLiuDetialRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::finish)
                .as(RxLife.asOnMain(owner))
                .subscribe(rsp -> {
                    // The value is published only on errCode 0, so observers keep the last detail
                    // when a later call fails.
                    if (rsp.getErrCode() == 0){
                        finishWithResultOk();
                        setJiaoliuDetial(rsp);
                    }else {
                        showToast(rsp.getErrMsg());
                    }
                },throwable -> {
                    showToast(throwable.getMessage());
                });
    }
}
