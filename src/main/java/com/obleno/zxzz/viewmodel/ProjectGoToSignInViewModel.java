/*
 * Submits a sign-in for a train item. getProjectGoToSignInList posts the sign id and a location
 * string with the stored token, parses GoToSignInRsp, and publishes it on the main thread through
 * a lazily created liveData. Loading calls to the base class surround the request, and finish runs
 * through doFinally after success or failure.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obleno.zxzz.bean.response.GoToSignInRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class ProjectGoToSignInViewModel extends BaseViewModel {
    private MutableLiveData<GoToSignInRsp> liveData;

    public ProjectGoToSignInViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<GoToSignInRsp> getLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    private void setLiveData(GoToSignInRsp goToSignInRsp) {

        getLiveData().setValue(goToSignInRsp);
    }

    /**
     * Sends location under the key trainItemSignLocation exactly as given; nothing here checks or
     * formats it.
     */
    public void getProjectGoToSignInList(LifecycleOwner owner, String trainItemSignId, String location) {
        startLoading();
        RxHttp.postJson("mobile/trainItemSign/submit")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("trainItemSignId", trainItemSignId)
                .add("trainItemSignLocation", location)
                .asObject(GoToSignInRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)//请求结束回调
                .as(RxLife.as(owner))//感知生命周期
                .subscribe(goToSignInRsp -> {
                    // finishWithResultOk runs before the value is published, and only when a
                    // response parsed without error.
                    finishWithResultOk();
                    setLiveData(goToSignInRsp);

                }, throwable -> {
                    // On failure the message goes both to the error log under that tag and to a
                    // toast. String.valueOf and the concatenation each turn a null message into
                    // the text "null".
                    Log.e("-------------ssssss",String.valueOf(throwable.getMessage()));
                    ToastUtils.showShort("" + throwable.getMessage());
                });
    }
}
