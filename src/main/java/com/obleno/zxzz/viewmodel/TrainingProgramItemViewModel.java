/*
 * Loads one page of training items filtered by a state value and publishes the parsed response to
 * a LiveData. The call is bound to the caller's lifecycle and delivers on the main thread, where
 * setLiveData is called.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obleno.zxzz.bean.response.TrainingProgramListRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class TrainingProgramItemViewModel extends BaseViewModel {
    public TrainingProgramItemViewModel(@NonNull Application application) {
        super(application);
    }
    private MutableLiveData<TrainingProgramListRsp> liveData;
    public MutableLiveData<TrainingProgramListRsp> getLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }
    /**
     * Private, so values come only from getTrainingProgramItemList; outside code observes through
     * getLiveData.
     */
    private void setLiveData(TrainingProgramListRsp value) {
        getLiveData().setValue(value);
    }

    /**
     * page, size and state go into the JSON body under those names. Every response that parses is
     * published, whatever its content. On failure the toast text is the message appended to an
     * empty string, so a null message displays as null.
     */
    public void getTrainingProgramItemList(LifecycleOwner owner, int page,
                                              int size, int state) {
        startLoading();
        RxHttp.postJson("mobile/trainItem/query")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("page",page)
                .add("size",size)
                .add("state",state)
                .asObject(TrainingProgramListRsp.class)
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
