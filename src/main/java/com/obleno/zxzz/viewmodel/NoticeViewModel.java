/*
 * Loads two paged notice lists, ZZTZ from mobile/noticeModelList and KJJ from
 * mobile/eduBureau/noticeList, each with the same page and size body and the stored Token as
 * Authorization. getZZTZ and getKJJ run the same pipeline: startLoading on subscribe, handling on
 * the main thread, finish when the stream ends, and disposal with the LifecycleOwner. Each list
 * has its own LiveData created on first access, so the two requests never overwrite each other's
 * results.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.KJJRsp;
import com.obleno.zxzz.bean.response.ZuZhiTZRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import rxhttp.wrapper.param.RxHttp;

public class NoticeViewModel extends BaseViewModel {

    public NoticeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Receives only getZZTZ responses whose errCode is 0.
     */
    private MutableLiveData<ZuZhiTZRsp> zztzliveData;

    public MutableLiveData<ZuZhiTZRsp> getZztzliveData() {
        if (zztzliveData == null) {
            zztzliveData = new MutableLiveData<>();
        }
        return zztzliveData;
    }

    public void setZztzliveData(ZuZhiTZRsp response) {
        getZztzliveData().setValue(response);
    }

    /**
     * Receives only getKJJ responses whose errCode is 0.
     */
    private MutableLiveData<KJJRsp> kjjLiveData;

    public MutableLiveData<KJJRsp> getKjjLiveData() {
        if (kjjLiveData == null) {
            kjjLiveData = new MutableLiveData<>();
        }
        return kjjLiveData;
    }

    public void setKjjLiveData(KJJRsp response) {
        getKjjLiveData().setValue(response);
    }

    /**
     * page and size go into the JSON body unchanged; no bounds are checked here, so whatever the
     * caller passes is what the server receives.
     */
    public void getZZTZ(LifecycleOwner owner, int page, int size) {
        RxHttp.postJson("mobile/noticeModelList")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("page", page)
                .add("size", size)
                .asObject(ZuZhiTZRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Called at subscription time, before the POST is sent.
                        startLoading();
                    }
                })
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(new Consumer<ZuZhiTZRsp>() {
                    @Override
                    public void accept(ZuZhiTZRsp zuZhiTZRsp) throws Exception {
                        // Delivered on the main thread by observeOn, so setValue can be used; a
                        // nonzero errCode shows errMsg and keeps the previous list value.
                        if (zuZhiTZRsp.getErrCode() == 0) {
                            finishWithResultOk();
                            setZztzliveData(zuZhiTZRsp);
                        } else {
                            showToast(zuZhiTZRsp.getErrMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * Has the same request shape as getZZTZ against a different endpoint and response type; each
     * call invokes startLoading and finish on its own.
     */
    public void getKJJ(LifecycleOwner owner, int page, int size) {
        RxHttp.postJson("mobile/eduBureau/noticeList")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("page", page)
                .add("size", size)
                .asObject(KJJRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        startLoading();
                    }
                })
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(new Consumer<KJJRsp>() {
                    @Override
                    public void accept(KJJRsp kjjRsp) throws Exception {
                        // errCode 0 publishes to kjjLiveData; any other code shows errMsg.
                        if (kjjRsp.getErrCode() == 0) {
                            finishWithResultOk();
                            setKjjLiveData(kjjRsp);
                        } else {
                            showToast(kjjRsp.getErrMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures before a response is parsed show the throwable's message, and
                        // kjjLiveData keeps its previous value.
                        showToast(throwable.getMessage());
                    }
                });
    }

}
