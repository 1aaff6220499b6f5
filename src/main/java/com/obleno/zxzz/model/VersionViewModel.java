/*
 * Fetches the latest version record and publishes it through a lazily made LiveData that observers
 * read. A non-zero errCode or a failed call only shows a toast and leaves the LiveData unchanged.
 */
package com.obleno.zxzz.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.VersionBean;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * Asks the server for the newest app version; MainActivity downloads it when it is newer.
 */
public class VersionViewModel extends BaseViewModel {
    private MutableLiveData<VersionBean> versionBeanMutableLiveData;

    public VersionViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<VersionBean> getVersionBeanMutableLiveData() {
        // Created on first use, so observers and getVersion share one instance.
        if (versionBeanMutableLiveData == null) {
            versionBeanMutableLiveData = new MutableLiveData<>();
        }
        return versionBeanMutableLiveData;
    }

    public void getVersion(LifecycleOwner owner) {
        // RxLife.as(owner) below disposes the call when owner is destroyed, so no result is
        // delivered to a finished screen.
        RxHttp.postJson("mobile/version")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .asObject(VersionBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(owner))
                .subscribe(versionBean -> {
                    if (versionBean.getErrCode() == 0) {
                        // setValue is allowed only on the main thread, which the observeOn above
                        // guarantees.
                        getVersionBeanMutableLiveData().setValue(versionBean);
                    } else {
                        showToast(versionBean.getErrMsg());
                    }
                }, throwable -> showToast(throwable.getMessage()));
    }
}
