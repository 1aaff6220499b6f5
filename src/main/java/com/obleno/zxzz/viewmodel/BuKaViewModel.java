package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.BuKaRecordRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * Loads one page of records and publishes each successful reply through liveData.
 */
public class BuKaViewModel extends BaseViewModel {
    private MutableLiveData<BuKaRecordRsp> liveData;

    public BuKaViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Created on first use, so observers and setLiveData always share one instance.
     */
    public MutableLiveData<BuKaRecordRsp> getLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLiveData(BuKaRecordRsp liveData) {
        getLiveData().setValue(liveData);
    }

    /**
     * page and size are sent unchanged; no range check is made here.
     */
    public void getBuKaRecord(LifecycleOwner lifecycleOwner, int page, int size) {
        // startLoading runs on subscribe, and doFinally ends loading after success, error, or
        // disposal when lifecycleOwner is destroyed.
        RxHttp.postJson("mobile/supplementaryCard/query")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("page", page)
                .add("size", size)
                .asObject(BuKaRecordRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(lifecycleOwner))
                .subscribe(buKaRecordRsp -> {
                    // errCode 0 marks success; any other code shows the server message and leaves
                    // the LiveData unchanged.
                    if (buKaRecordRsp.getErrCode() == 0) {
                        finishWithResultOk();
                        setLiveData(buKaRecordRsp);
                    } else {
                        showToast(buKaRecordRsp.getErrMsg());
                    }
                }, throwable -> showToast(throwable.getMessage()));

    }

}
