/*
 * Posts a registration as JSON with the phone, captcha code and password, and shows loading until
 * the call ends. The reply goes to registerLiveData only when the server answers errCode 0; other
 * codes and network errors become toasts.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.obleno.zxzz.bean.response.GetYanzhengma;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * Registers a new account with the captcha that LoginViewModel asks for.
 */
public class RegisterViewModel extends LoginViewModel {
    private final MutableLiveData<GetYanzhengma> registerLiveData = new MutableLiveData<>();

    public RegisterViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<GetYanzhengma> getRegisterLiveData() {
        return registerLiveData;
    }

    /**
     * RxLife binds the call to owner, so it is disposed when owner's lifecycle ends. doFinally
     * still ends the loading in that case.
     */
    public void register(LifecycleOwner owner, String phone, String captchaCode, String password) {
        RxHttp.postJson("mobile/register")
                .addHeader("Content-Type", "application/json")
                .add("userPhone", phone)
                .add("captchaCode", captchaCode)
                .add("userPassword", password)
                .asObject(GetYanzhengma.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(response -> {
                    if (response.getErrCode() == 0) {
                        registerLiveData.setValue(response);
                    } else {
                        // registerLiveData keeps its last value here, so its observers see no
                        // change when a registration is refused.
                        showToast(response.getErrMsg());
                    }
                }, throwable -> showToast(throwable.getMessage()));
    }
}
