/*
 * Builds one form post carrying the student id and each photo file, tied to the owner's lifecycle,
 * with loading shown from subscribe until the call ends. A reply with errCode 0 is published to
 * liveData. Any other code, or a failed request, shows a toast and leaves liveData unchanged.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.CaijiUploadRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * Uploads a student's collected photos; liveData gets the answer once the server has kept them.
 */
public class ToCaijiViewModel extends BaseViewModel {
    private final MutableLiveData<CaijiUploadRsp> liveData = new MutableLiveData<>();

    public ToCaijiViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<CaijiUploadRsp> getLiveData() {
        return liveData;
    }

    /** Each photo goes as its own part, photo0, photo1, ... in the order given. */
    public void upload(LifecycleOwner owner, String studentId, List<File> photos) {
        // Sent as a form rather than JSON, and no Content-Type header is set here, unlike the JSON
        // calls.
        RxHttp http = RxHttp.postForm("mobile/student/photo")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("studentId", studentId);
        // An empty list adds no file parts, so only studentId is posted. With two files, the parts
        // are photo0 and photo1.
        for (int i = 0; i < photos.size(); i++) {
            http.addFile("photo" + i, photos.get(i));
        }
        http.asObject(CaijiUploadRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(rsp -> {
                    if (rsp.getErrCode() == 0) {
                        liveData.setValue(rsp);
                    } else {
                        showToast(rsp.getErrMsg());
                    }
                }, throwable -> showToast(throwable.getMessage()));
    }
}
