/*
 * Loads the approver list for an organization from mobile/staffGroupApproval/show and exposes a
 * successful BuKaShenPiRenRsp through one lazily created LiveData. getShenPiRenList sends the
 * request with the stored token. Its success branch writes through setLiveData, which goes through
 * getLiveData, so the holder exists even if no observer has asked for it yet.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.BuKaShenPiRenRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class ShenPiRenVM extends BaseViewModel {

    private MutableLiveData<BuKaShenPiRenRsp> liveData;

    public ShenPiRenVM(Application application) {
        super(application);
    }

    /**
     * Lazy creation has no locking and relies on being reached from one thread, which holds for
     * setLiveData after observeOn moves delivery to the main thread.
     */
    public MutableLiveData<BuKaShenPiRenRsp> getLiveData(){
        if(liveData==null){
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLiveData(BuKaShenPiRenRsp rsp){
        getLiveData().setValue(rsp);
    }

    /**
     * organizeId is sent as given. Loading starts on subscribe. doFinally ends it on
     * success, error or disposal, whichever ends the stream. The request is tied to
     * lifecycleOwner.
     */
    public void getShenPiRenList(LifecycleOwner lifecycleOwner,String organizeId){
        RxHttp.postJson("mobile/staffGroupApproval/show")
                .addHeader("Content-Type","application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("organizeId",organizeId)
                .asObject(BuKaShenPiRenRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    startLoading();
                })
                .doFinally(() -> {
                    finish();
                })
                .as(RxLife.as(lifecycleOwner))
                .subscribe(rsp -> {
                    // A parsed reply is not enough: only errCode 0 counts as success and
                    // publishes, while any other code shows errMsg and keeps the previous list.
                    if(rsp.getErrCode()==0){
                        finishWithResultOk();
                        setLiveData(rsp);
                    }else{
                        showToast(rsp.getErrMsg());
                    }
                },throwable -> {
                    showToast(throwable.getMessage());
                });
    }
}
