package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.BukaRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * Fetches the selectable time entries for one date and publishes each successful reply through
 * liveData.
 */
public class BuKaTimeViewModel extends BaseViewModel {
    private MutableLiveData<BukaRsp> liveData;

    public BuKaTimeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Created on first use, so every caller observes the same instance.
     */
    public MutableLiveData<BukaRsp> getLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLiveData(BukaRsp liveData) {
        getLiveData().setValue(liveData);
    }

    /**
     * startDate goes into the JSON body under the key "date".
     */
    public void getBuKaTime(LifecycleOwner lifecycleOwner, String startDate) {
        // startLoading runs on subscribe, and doFinally calls finish after success, error, or
        // disposal by lifecycleOwner.
        RxHttp.postJson("mobile/staffGroupTime/combox")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("date", startDate)
                .asObject(BukaRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(lifecycleOwner))
                .subscribe(bukaRsp -> {
                    // Only errCode 0 reaches the LiveData; other codes show the error message
                    // instead.
                    if (bukaRsp.getErrCode() == 0) {
                        finishWithResultOk();
                        setLiveData(bukaRsp);
                    } else {
                        showToast(bukaRsp.getErrMsg());
                    }
                }, throwable -> showToast(throwable.getMessage()));
    }

}
