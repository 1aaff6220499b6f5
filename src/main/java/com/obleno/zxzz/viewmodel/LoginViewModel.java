/*
 * Runs the captcha and login requests and publishes each successful response in its own lazily
 * created LiveData. getYanZhengMa posts captchaMobile and captchaType to mobile/captcha, and
 * requestLogin posts the LoginRequest fields to mobile/login. Neither sends an Authorization
 * header. Each call is bound to the caller's LifecycleOwner, starts loading on subscription and
 * calls finish in doFinally.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.obleno.zxzz.bean.request.LoginRequest;
import com.obleno.zxzz.bean.request.RequestYZM;
import com.obleno.zxzz.bean.response.GetYanzhengma;
import com.obleno.zxzz.bean.response.LoginResponse;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class LoginViewModel extends BaseViewModel {
    private MutableLiveData<LoginResponse> loginLiveData;
    private MutableLiveData<GetYanzhengma> yzmLiveData;

    public LoginViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<GetYanzhengma> getYzmLiveData() {
        if (yzmLiveData == null){
            yzmLiveData = new MutableLiveData<>();
        }
        return yzmLiveData;
    }

    public void setYzmLiveData(GetYanzhengma yzmLiveData) {
        getYzmLiveData().setValue(yzmLiveData);
    }

    /**
     * Lazily created like the captcha LiveData, so observer and setter share one instance.
     */
    public MutableLiveData<LoginResponse> getLoginLiveData() {
        if (loginLiveData == null){
            loginLiveData = new MutableLiveData<>();
        }
        return loginLiveData;
    }

    public void setLoginLiveData(LoginResponse loginLiveData) {
        getLoginLiveData().setValue(loginLiveData);
    }



    public void getYanZhengMa(LifecycleOwner owner, RequestYZM yzm) {
        // Only captchaMobile and captchaType are sent, read from the RequestYZM object at call
        // time.
        RxHttp.postJson("mobile/captcha")
                .addHeader("Content-Type","application/json")
                .add("captchaMobile",yzm.getCaptchaMobile())
                .add("captchaType",yzm.getCaptchaType())
                .asObject(GetYanzhengma.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(yanzhengma -> {
                    // Here the value is set before finishWithResultOk, the reverse of
                    // requestLogin's order; both run on the main thread before finish.
                    if (yanzhengma.getErrCode() == 0){
                        setYzmLiveData(yanzhengma);
                        finishWithResultOk();
                    }else{
                        showToast(yanzhengma.getErrMsg());
                    }
                },throwable -> {
                    showToast(throwable.getMessage());
                });
    }

    public void requestLogin(LifecycleOwner owner, LoginRequest loginRequest) {
        // All six LoginRequest fields are sent together whatever loginType is, with the values the
        // getters return at call time.
        RxHttp.postJson("mobile/login")
                .addHeader("Content-Type","application/json")
                .add("captchaCode",loginRequest.getCaptchaCode())
                .add("edituserPhone",loginRequest.getEdituserPhone())
                .add("userPassword",loginRequest.getUserPassword())
                .add("loginType",loginRequest.getLoginType())
                .add("userPhone",loginRequest.getUserPhone())
                .add("registrationID",loginRequest.getRegistrationID())
                .asObject(LoginResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(response -> {
                    // Only errCode 0 publishes the LoginResponse; any other code shows errMsg, and
                    // loginLiveData observers receive nothing for a failed attempt.
                    if (response.getErrCode() == 0){
                        finishWithResultOk();
                        setLoginLiveData(response);
                    }else {
                        showToast(response.getErrMsg());
                    }
                },throwable -> {
                    // Network and parse failures surface only as a toast of the throwable's
                    // message.
                    showToast(throwable.getMessage());
                });
    }
}
