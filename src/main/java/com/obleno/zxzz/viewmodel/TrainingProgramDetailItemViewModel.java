/*
 * Loads the detail of one training item by its id and publishes it to a LiveData for the observing
 * screen. The request carries the stored token and is bound to the caller's lifecycle. The result
 * is set on the main thread.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obleno.zxzz.bean.response.TrainingProgramDetailRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class TrainingProgramDetailItemViewModel extends BaseViewModel {
    public TrainingProgramDetailItemViewModel(@NonNull Application application) {
        super(application);
    }

    private MutableLiveData<TrainingProgramDetailRsp> liveData;
    public MutableLiveData<TrainingProgramDetailRsp> getLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }
    /**
     * Private, so only the request callback can publish a value; observers read through
     * getLiveData.
     */
    private void setLiveData(TrainingProgramDetailRsp value) {
        getLiveData().setValue(value);
    }

    /**
     * Any parsed response is published without checking an error code. A transport failure only
     * shows a toast, and because the message is appended to an empty string, a null message
     * displays as the text null.
     */
    public void getTrainingProgramDetailItemList(LifecycleOwner owner,
                                              String trainItemId) {
        startLoading();
        RxHttp.postJson("mobile/trainItem/detail")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("trainItemId",trainItemId)
                .asObject(TrainingProgramDetailRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(rsp -> {
                    finishWithResultOk();
                    setLiveData(rsp);
                }, throwable -> {
                    ToastUtils.showShort(""+throwable.getMessage());

                });
    }
}
