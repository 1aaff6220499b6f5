/*
 * Uploads a single file as a multipart form and publishes the server's response through a
 * LiveData. The request carries the stored token, delivers on the main thread and is disposed with
 * the caller's lifecycle.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.UploadFileRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;

import rxhttp.wrapper.param.RxHttp;

public class UploadFileViewModel extends BaseViewModel {
    public UploadFileViewModel(@NonNull Application application) {
        super(application);
    }

    private MutableLiveData<UploadFileRsp> liveData;
    public MutableLiveData<UploadFileRsp> getLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }
    /**
     * setValue requires the main thread, which the observeOn in UploadFile supplies.
     */
    public void setLiveData(UploadFileRsp value) {
        getLiveData().setValue(value);
    }

    /**
     * The file is added under the form field file. On errCode 0 the LiveData is set before
     * finishWithResultOk is called. On any other code only the server message is shown and the
     * LiveData keeps its old value.
     */
    public void UploadFile(LifecycleOwner owner, File file){
        RxHttp.postForm("exchangeOther/file")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .addFile("file",file)
                .asObject(UploadFileRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(rsp -> {
                    if (rsp.getErrCode()==0){
                        setLiveData(rsp);
                        finishWithResultOk();
                    }else{
                        showToast(rsp.getErrMsg());
                    }

                }, throwable -> showToast(throwable.getMessage()));
    }
}
