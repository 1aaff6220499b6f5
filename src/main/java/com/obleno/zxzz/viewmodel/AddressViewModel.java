/*
 * Loads three levels of address data over RxHttp: getSheng posts to provinceList, getShi posts a
 * provinceCode to cityList, and getQu posts a cityCode to areaList. Each result goes to its own
 * lazily created LiveData. Every request sends the stored Token as Authorization, runs
 * startLoading on subscribe and finish in doFinally, and is bound to the caller's lifecycle. A
 * response is published only when errCode is 0; other codes and thrown errors only reach
 * showToast, so each LiveData keeps its previous value.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.QuBean;
import com.obleno.zxzz.bean.response.ShengBean;
import com.obleno.zxzz.bean.response.ShiBean;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class AddressViewModel extends BaseViewModel {

    private MutableLiveData<ShengBean> shengLiveData;
    private MutableLiveData<ShiBean> shiLiveData;
    private MutableLiveData<QuBean> quLiveData;

    public AddressViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each getter creates its LiveData on first use; the setters call the getter, so nothing is
     * posted to a field that is still null.
     */
    public MutableLiveData<ShengBean> getShengLiveData() {
        if (shengLiveData == null) {
            shengLiveData = new MutableLiveData<>();
        }
        return shengLiveData;
    }

    public void setShengLiveData(ShengBean response) {
        getShengLiveData().setValue(response);
    }

    public MutableLiveData<ShiBean> getShiLiveData() {
        if (shiLiveData == null) {
            shiLiveData = new MutableLiveData<>();
        }
        return shiLiveData;
    }

    public void setShiLiveData(ShiBean response) {
        getShiLiveData().setValue(response);
    }

    public MutableLiveData<QuBean> getQuLiveData() {
        if (quLiveData == null) {
            quLiveData = new MutableLiveData<>();
        }
        return quLiveData;
    }

    public void setQuLiveData(QuBean response) {
        getQuLiveData().setValue(response);
    }

    public void getSheng(LifecycleOwner lifecycleOwner) {
        // Sends an empty JSON body. observeOn moves both subscribe callbacks to the main thread,
        // which LiveData.setValue requires. doFinally calls finish once, after success, error or
        // disposal. RxLife.as disposes the request together with lifecycleOwner, and disposal also
        // runs doFinally.
        RxHttp.postJson("mobile/provinceList")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token")) //header 传参

                .asObject(ShengBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(lifecycleOwner))
                .subscribe(response -> {
                    // errCode 0 is the only success code. For example, errCode 1 shows errMsg,
                    // skips finishWithResultOk, and leaves shengLiveData unchanged.
                    if (response.getErrCode() == 0) {
                        finishWithResultOk();
                        setShengLiveData(response);
                    } else {
                        showToast(response.getErrMsg());
                    }
                }, throwable -> {
                    // Network and parsing failures arrive here; the throwable's message, which can
                    // be null, is passed to showToast as is.
                    showToast(throwable.getMessage());

                });
    }

    /**
     * Same pipeline as getSheng, with provinceCode added to the JSON body and the result stored in
     * shiLiveData.
     */
    public void getShi(LifecycleOwner lifecycleOwner, String provinceCode) {
        RxHttp.postJson("mobile/cityList")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token")) //header 传参
                .add("provinceCode", provinceCode)

                .asObject(ShiBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(lifecycleOwner))
                .subscribe(response -> {
                    if (response.getErrCode() == 0) {
                        finishWithResultOk();
                        setShiLiveData(response);
                    } else {
                        // A non-zero errCode leaves the previous city list in shiLiveData.
                        showToast(response.getErrMsg());
                    }
                }, throwable -> {
                    showToast(throwable.getMessage());

                });
    }

    /**
     * Requests the areas of one city by cityCode; same pipeline as getSheng.
     */
    public void getQu(LifecycleOwner lifecycleOwner, String cityCode) {
        RxHttp.postJson("mobile/areaList")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token")) //header 传参
                .add("cityCode", cityCode)

                .asObject(QuBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(lifecycleOwner))
                .subscribe(response -> {
                    if (response.getErrCode() == 0) {
                        finishWithResultOk();
                        // Only a zero errCode replaces the area list; earlier values remain after
                        // a failed request.
                        setQuLiveData(response);
                    } else {
                        showToast(response.getErrMsg());
                    }
                }, throwable -> {
                    showToast(throwable.getMessage());

                });
    }
}
