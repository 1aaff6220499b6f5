/*
 * Loads two school lists and publishes each through its own lazily created LiveData.
 * getGuanLianSchool reads the stored ereaCode and hands a request to GuanLianSchoolModel with a
 * callback. searchSchool posts a JSON request directly with RxHttp and the stored Token, tied to a
 * LifecycleOwner. Both paths start loading first, call finishWithResultOk and the matching setter
 * on success, show a toast on failure, and call finish at the end, so observers only receive a
 * value when a call succeeds.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obleno.zxzz.bean.request.GuanLianSchoolRequest;
import com.obleno.zxzz.bean.response.GuanLianSchoolResponse;
import com.obleno.zxzz.bean.response.SeachSchooleRsp;
import com.obleno.zxzz.callback.ArrayResultCallBack;
import com.obleno.zxzz.http.BaseViewModel;
import com.obleno.zxzz.model.GuanLianSchoolModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class GuanLianSchoolViewModel extends BaseViewModel {
    private MutableLiveData<GuanLianSchoolResponse> guanLianSchoolResponseLiveData;
    private MutableLiveData<SeachSchooleRsp> schooleLiveData;
    public GuanLianSchoolViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<GuanLianSchoolResponse> getGuanLianSchoolResponseLiveData() {
        // Created on first access, so the setter and any observer share one instance whichever of
        // them runs first.
        if (guanLianSchoolResponseLiveData == null){
            guanLianSchoolResponseLiveData = new MutableLiveData<>();
        }
        return guanLianSchoolResponseLiveData;
    }

    public void setGuanLianSchoolResponseLiveData(GuanLianSchoolResponse guanLianSchoolResponse) {
        getGuanLianSchoolResponseLiveData().setValue(guanLianSchoolResponse);
    }

    public MutableLiveData<SeachSchooleRsp> getSchooleLiveData() {
        if (schooleLiveData == null) {
            schooleLiveData = new MutableLiveData<>();
        }
        return schooleLiveData;
    }

    public void setSchooleLiveData(SeachSchooleRsp rsp) {
        getSchooleLiveData().setValue(rsp);
    }

    public void getGuanLianSchool() {
        // The value is read at call time, and the request is sent even if nothing was saved under
        // ereaCode.
        String ereaCode = SPUtils.getInstance().getString("ereaCode");
        startLoading();
        new GuanLianSchoolModel().getGuanLianSchool(new GuanLianSchoolRequest(ereaCode), new ArrayResultCallBack<GuanLianSchoolResponse>() {
            @Override
            public void onSuccess(GuanLianSchoolResponse guanLianSchoolResponse) {
                // Loading is closed only in onComplete, not here or in the failure handlers, so
                // finish depends on the model invoking onComplete.
                finishWithResultOk();
                setGuanLianSchoolResponseLiveData(guanLianSchoolResponse);
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }

            @Override
            public void onComplete() {
                finish();
            }
        });

    }

    public void searchSchool(LifecycleOwner owner) {
        // The body has no fields, only the headers; Authorization carries the Token as stored at
        // the moment of the call.
        RxHttp.postJson("school/list")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization",SPUtils.getInstance().getString("Token"))
                .asObject(SeachSchooleRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(rsp -> {
                    // errCode 0 is the only success case; any other code shows errMsg and leaves
                    // schooleLiveData unchanged.
                    if (rsp.getErrCode() == 0){
                        finishWithResultOk();
                        setSchooleLiveData(rsp);
                    }else {
                        // Concatenating with an empty string makes a null errMsg show as the text
                        // null.
                        ToastUtils.showShort(""+rsp.getErrMsg());
                    }
                },throwable -> {
                    ToastUtils.showShort(""+throwable.getMessage());
                });
    }
}
