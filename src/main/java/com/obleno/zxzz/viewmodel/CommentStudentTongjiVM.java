package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.CommentStudentTongjiRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * Loads the comment statistics for one class on one date and publishes them through liveData.
 */
public class CommentStudentTongjiVM extends BaseViewModel {
    private MutableLiveData<CommentStudentTongjiRsp> liveData;


    public CommentStudentTongjiVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Created on first use, so observers and setLiveData always share one instance.
     */
    public MutableLiveData<CommentStudentTongjiRsp> getLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLiveData(CommentStudentTongjiRsp liveData) {
        getLiveData().setValue(liveData);
    }

    /**
     * dateTime is sent under the key "commentDate"; its format is not checked here.
     */
    public void getTongJiData(LifecycleOwner lifecycleOwner, String classId, String dateTime) {
        // startLoading runs on subscribe, and doFinally ends loading after success, error, or
        // disposal when lifecycleOwner is destroyed.
        RxHttp.postJson("mobile/CommentStudent/situation")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("classId", classId)
                .add("commentDate", dateTime)
                .asObject(CommentStudentTongjiRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(lifecycleOwner))
                .subscribe(tongjiRsp -> {
                    // Only errCode 0 updates the LiveData; other codes show the server message.
                    if (tongjiRsp.getErrCode() == 0) {
                        finishWithResultOk();
                        setLiveData(tongjiRsp);
                    } else {
                        showToast(tongjiRsp.getErrMsg());
                    }
                }, throwable -> showToast(throwable.getMessage()));
    }

}
