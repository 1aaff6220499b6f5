package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.CaijiRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * Loads one page of students for a class and publishes each successful reply through liveData.
 */
public class CaijiViewModel extends BaseViewModel {
    private MutableLiveData<CaijiRsp> liveData;

    public CaijiViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Created on first use, so every caller gets the same instance.
     */
    public MutableLiveData<CaijiRsp> getLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLiveData(CaijiRsp liveData) {
        getLiveData().setValue(liveData);
    }

    /**
     * Loading starts here, before the request is built, rather than on subscribe.
     */
    public void CaijiList(LifecycleOwner lifecycleOwner, String classId, int page, int size) {
        startLoading();
        // RxLife.asOnMain ties the subscription to lifecycleOwner, so no callback runs after it is
        // destroyed.
        RxHttp.postJson("mobile/student/list")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .addHeader("Content-Type", "application/json")
                .add("classId", classId)
                .add("page", page)
                .add("size", size)
                .asObject(CaijiRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::finish)
                .as(RxLife.asOnMain(lifecycleOwner))
                .subscribe(caijiRsp -> {
                    // Only errCode 0 updates the LiveData; other codes show the server message.
                    if (caijiRsp.getErrCode() == 0) {
                        finishWithResultOk();
                        setLiveData(caijiRsp);
                    } else {
                        showToast(caijiRsp.getErrMsg());
                    }
                }, throwable -> showToast(throwable.getMessage()));
    }

}
