/*
 * Fetches the details of one sign-in record. getSignInDetailItemList posts the trainItemSignId
 * with the token stored under Token, parses ProjectSignInDetailRsp, and hands it on the main
 * thread to the lazily created liveData. Failures only show a toast, and finish runs after either
 * outcome through doFinally.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obleno.zxzz.bean.response.ProjectSignInDetailRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class ProjectSignInDetailViewModel extends BaseViewModel {
    private MutableLiveData<ProjectSignInDetailRsp> liveData;

    public ProjectSignInDetailViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<ProjectSignInDetailRsp> getLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    private void setLiveData(ProjectSignInDetailRsp projectSignInListRsp) {
        getLiveData().setValue(projectSignInListRsp);
    }

    /**
     * Each call sends a new request, even for the same id, and a successful response replaces the
     * earlier value through setValue. A failed call leaves the earlier value in place.
     */
    public void getSignInDetailItemList(LifecycleOwner owner, String trainItemSignId) {
        startLoading();
        RxHttp.postJson("mobile/trainItemSign/detail")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("trainItemSignId", trainItemSignId)
                .asObject(ProjectSignInDetailRsp.class)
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
