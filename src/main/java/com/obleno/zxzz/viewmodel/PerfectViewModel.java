/*
 * Uploads a local image file as the portrait form field to mobile/portrait and reports progress
 * and success to a caller-supplied UploadAvatarCallBack. Progress updates are delivered on the
 * main thread while the upload runs; loading starts on subscribe, and the subscription is tied to
 * the LifecycleOwner.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.callback.UploadAvatarCallBack;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;

import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.param.RxHttp;

public class PerfectViewModel extends BaseViewModel {
    public PerfectViewModel(@NonNull Application application) {
        super(application);
    }
    public void uploadAvatar(LifecycleOwner owner, String path, UploadAvatarCallBack back){
        // path is wrapped in a File with no existence check here.
        File file=new File(path);
        RxHttp.postForm("mobile/portrait")
                .addHeader("Content-Type","application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .addFile("portrait",file)
                .asUpload(new Consumer<Progress>() {
                    @Override
                    public void accept(Progress progress) throws Exception {
                        // Forwards each progress value to back.onProgress on the main thread,
                        // because asUpload was given AndroidSchedulers.mainThread().
                        back.onProgress(progress.getProgress());
                        progress.getCurrentSize();
                        progress.getTotalSize();
                    }
                }, AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        startLoading();
                    }
                })
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Any completed upload counts as success: the response body s is not read, and
                // back.success runs before finishWithResultOk.
                back.success();
                finishWithResultOk();

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Failures show their message and never reach back.
                showToast(throwable.getMessage());
                finish();
            }
        });
    }
}
