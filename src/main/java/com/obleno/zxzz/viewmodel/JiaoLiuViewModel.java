/*
 * Requests one page of the mobile/exchange/display feed and publishes the payload through a lazily
 * created LiveData. getJiaoLiu copies exchangeDisplayType, page and size from the request into a
 * JSON body and adds the stored Token. The call is bound to the owner's lifecycle and its results
 * arrive on the main thread. The handler publishes rsp.getData() rather than the whole response
 * object.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.request.JiaoLiuHomeRequest;
import com.obleno.zxzz.bean.response.JiaoLiuHomeRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class JiaoLiuViewModel extends BaseViewModel {
    private MutableLiveData<JiaoLiuHomeRsp> liveData;

    public JiaoLiuViewModel(Application application) {
        super(application);
    }



    public MutableLiveData<JiaoLiuHomeRsp> getLiveData() {
        if (liveData == null){
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLiveData(JiaoLiuHomeRsp jiaoLiuHomeRsp) {
        getLiveData().setValue(jiaoLiuHomeRsp);
    }

    public void getJiaoLiu (LifecycleOwner owner, JiaoLiuHomeRequest jiaoLiuHomeRequest) {
        // startLoading waits for subscription through doOnSubscribe; doFinally calls finish after
        // success, failure or disposal.
        RxHttp.postJson("mobile/exchange/display")
                .addHeader("Content-Type","application/json")
                .addHeader("Authorization",SPUtils.getInstance().getString("Token"))
                .add("exchangeDisplayType",jiaoLiuHomeRequest.getExchangeDisplayType())
                .add("page",jiaoLiuHomeRequest.getPage())
                .add("size",jiaoLiuHomeRequest.getSize())
                .asObject(JiaoLiuHomeRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(rsp -> {
                    // finishWithResultOk runs for any errCode 0, before the data check. A response
                    // with null data therefore reports success, then calls emptyData without
                    // touching the LiveData.
                    if (rsp.getErrCode() == 0){
                        finishWithResultOk();
                        if (rsp.getData()!=null){
                            setLiveData(rsp.getData());
                        }else {
                            emptyData();
                        }
                    }else {
                        // Failures are both shown as a toast and logged at error level with a
                        // dashed prefix.
                        showToast(rsp.getErrMsg());
                        LogUtils.e("-------"+rsp.getErrMsg());
                    }
                },throwable -> {
                    showToast(throwable.getMessage());
                    LogUtils.e("-------"+throwable.getMessage());
                });
    }
}
