package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.IdentityRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * Switches the current user's role and publishes the server reply through liveData.
 */
public class ChangeIdentityViewModel extends BaseViewModel {
    private MutableLiveData<IdentityRsp> liveData;

    public ChangeIdentityViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Created on first use, so observers and setLiveData always share one instance.
     */
    public MutableLiveData<IdentityRsp> getLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLiveData(IdentityRsp liveData) {
        getLiveData().setValue(liveData);
    }

    /**
     * roleId is sent unchanged in the JSON body, and loading starts immediately rather than on
     * subscribe.
     */
    public void ChangIdentity(LifecycleOwner lifecycleOwner, String roleId) {
        startLoading();
        // The token is read from SPUtils on every call, so a stored token change takes effect on
        // the next request.
        RxHttp.postJson("mobile/switchRole")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .addHeader("Content-Type", "application/json")
                .add("roleId", roleId)
                .asObject(IdentityRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::finish)
                .as(RxLife.asOnMain(lifecycleOwner))
                .subscribe(identityRsp -> {
                    // errCode 0 marks success; other codes show the server message and keep the
                    // previous value.
                    if (identityRsp.getErrCode() == 0) {
                        finishWithResultOk();
                        setLiveData(identityRsp);
                    } else {
                        showToast(identityRsp.getErrMsg());
                    }
                }, throwable -> showToast(throwable.getMessage()));
    }

}
