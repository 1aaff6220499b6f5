package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.BuKaShenPiRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * Loads one page of approval records filtered by approval state and publishes each successful
 * reply through liveData.
 */
public class BuKaShenPiViewModel extends BaseViewModel {
    private MutableLiveData<BuKaShenPiRsp> liveData;

    public BuKaShenPiViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Creates the LiveData on first use, so observers and setLiveData always share one instance.
     */
    public MutableLiveData<BuKaShenPiRsp> getLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    /**
     * Uses setValue, so it must run on the main thread; the request below observes on the main
     * thread for this reason.
     */
    public void setLiveData(BuKaShenPiRsp liveData) {
        getLiveData().setValue(liveData);
    }

    public void getShenPiList(LifecycleOwner lifecycleOwner, int page, int size, List<Integer> approvalState) {
        // Loading starts on subscribe, and doFinally ends it after success, error, or disposal
        // when lifecycleOwner is destroyed.
        RxHttp.postJson("mobile/approvalState/list")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("page", page)
                .add("size", size)
                .add("approvalState", approvalState)
                .asObject(BuKaShenPiRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(lifecycleOwner))
                .subscribe(buKaShenPiRsp -> {
                    // Only errCode 0 updates the LiveData; any other code shows the server message
                    // and keeps the last value.
                    if (buKaShenPiRsp.getErrCode() == 0) {
                        finishWithResultOk();
                        setLiveData(buKaShenPiRsp);
                    } else {
                        showToast(buKaShenPiRsp.getErrMsg());
                    }
                }, throwable -> showToast(throwable.getMessage()));

    }

}
