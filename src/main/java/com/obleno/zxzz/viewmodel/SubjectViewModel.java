/*
 * Loads the staff subject list with a direct RxHttp JSON post and publishes it through a lazily
 * created LiveData.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.Subjectrsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class SubjectViewModel extends BaseViewModel {
    private MutableLiveData<Subjectrsp> liveData;

    public MutableLiveData<Subjectrsp> getLiveData() {
        if(liveData==null){
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }
    public void setLiveData(Subjectrsp subjectrsp){
        getLiveData().setValue(subjectrsp);
    }
    public SubjectViewModel(@NonNull Application application) {
        super(application);
    }
    /**
     * No startLoading is called here; only finish runs, through doFinally. RxLife.asOnMain ties
     * the subscription to the owner and delivers on the main thread. errCode 0 publishes the reply
     * and marks an OK result. Other codes toast errMsg, and transport failures toast the exception
     * message.
     */
    public void getSubject(LifecycleOwner lifecycleOwner){
        RxHttp.postJson("mobile/staffSubject/select")
                .addHeader("Content-Type","application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .asObject(Subjectrsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::finish)
                .as(RxLife.asOnMain(lifecycleOwner))
                .subscribe(subjectrsp -> {
                    if (subjectrsp.getErrCode()==0){
                        setLiveData(subjectrsp);
                        finishWithResultOk();
                    }else {
                        // getErrMsg returns a wider type, so this cast requires the value to be a
                        // String or null.
                        showToast((String) subjectrsp.getErrMsg());
                    }
                }, throwable -> {
                    showToast(throwable.getMessage());
                });
    }
}
