/*
 * Loads a paged list of course change notices and the detail of a single notice, each into its own
 * LiveData. Both requests carry the stored token, deliver on the main thread and are tied to the
 * caller's lifecycle. Only a response with errCode 0 reaches its LiveData. A list load never
 * touches the detail LiveData and a detail load never touches the list, so one screen can observe
 * both.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.TKTZDetialRsp;
import com.obleno.zxzz.bean.response.TKTZRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class TiaoKeTongZhiViewModel extends BaseViewModel {
    public TiaoKeTongZhiViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Holds the latest successful list page and is created on first access by getLiveData.
     */
    private MutableLiveData<TKTZRsp> liveData;
    public MutableLiveData<TKTZRsp> getLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }
    public void setLiveData(TKTZRsp value) {
        getLiveData().setValue(value);
    }

    /**
     * Holds the latest successful notice detail. It is kept apart from the list so that loading a
     * detail does not replace the list already shown.
     */
    private MutableLiveData<TKTZDetialRsp> detialLiveData;
    public MutableLiveData<TKTZDetialRsp> getDetialLiveData() {
        if (detialLiveData == null) {
            detialLiveData = new MutableLiveData<>();
        }
        return detialLiveData;
    }
    public void setDetialLiveData(TKTZDetialRsp value) {
        getDetialLiveData().setValue(value);
    }

    /**
     * page and pageSize go into the JSON body as page and size. startLoading runs on subscribe,
     * and finish runs through doFinally on success, error or disposal.
     */
    public void getTKTZ(LifecycleOwner owner,int page,int pageSize){
        RxHttp.postJson("mobile/courseChangeNotice/query")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("page",page)
                .add("size",pageSize)
                .asObject(TKTZRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(rsp -> {
                    if (rsp.getErrCode()==0){
                        finishWithResultOk();
                        setLiveData(rsp);
                    }else{
                        showToast(rsp.getErrMsg());
                    }

                }, throwable -> showToast(throwable.getMessage()));
    }

    /**
     * courseChangeNoticeId is sent as given. A non-zero errCode shows the server message and
     * leaves the previous detail in place.
     */
    public void tiaoKeTongZhiDetial(LifecycleOwner owner, String courseChangeNoticeId){
        RxHttp.postJson("mobile/courseChangeNotice/detail")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("courseChangeNoticeId",courseChangeNoticeId)
                .asObject(TKTZDetialRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(rsp -> {
                    if (rsp.getErrCode()==0){
                        finishWithResultOk();
                        setDetialLiveData(rsp);
                    }else{
                        showToast(rsp.getErrMsg());
                    }

                }, throwable -> showToast(throwable.getMessage()));
    }
}
