/*
 * Loads one page of sign-in records filtered by state. getProjectSignInItemList posts page, size
 * and trainItemSignState with the stored token, then publishes ProjectSignInListRsp on the main
 * thread to a lazily created liveData. On failure it only shows a toast, and finish runs through
 * doFinally in both cases.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obleno.zxzz.bean.response.ProjectSignInListRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class ProjectSignInItemViewModel extends BaseViewModel {
    private MutableLiveData<ProjectSignInListRsp> liveData;

    public ProjectSignInItemViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<ProjectSignInListRsp> getLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    private void setLiveData(ProjectSignInListRsp projectSignInListRsp) {
        getLiveData().setValue(projectSignInListRsp);
    }

    /**
     * Each page and state pair is one request. Each successful response replaces the LiveData
     * value rather than adding to it, so an observer that shows several pages must build the
     * combined list itself.
     */
    public void getProjectSignInItemList(LifecycleOwner owner, int page, int size, int state) {
        startLoading();

        RxHttp.postJson("mobile/trainItemSign/query")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("page", page)
                .add("size", size)
                .add("trainItemSignState", state)
                .asObject(ProjectSignInListRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)//请求结束回调
                .as(RxLife.as(owner))//感知生命周期
                .subscribe(projectSignInListRsp -> {
                    finishWithResultOk();
                    setLiveData(projectSignInListRsp);
                }, throwable -> {
                    ToastUtils.showShort("" + throwable.getMessage());
                });


    }


}
