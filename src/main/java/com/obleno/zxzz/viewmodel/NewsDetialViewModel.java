/*
 * Fetches one news item's details by id with a JSON POST authorized by the stored Token, and
 * publishes the parsed response to a LiveData. The request calls startLoading on subscribe, is
 * handled on the main thread, calls finish when the stream ends and is disposed with the given
 * LifecycleOwner.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.NewsDetialResponse;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import rxhttp.wrapper.param.RxHttp;

public class NewsDetialViewModel  extends BaseViewModel {

    /**
     * Package-private and created lazily by getResponseMutableLiveData; reading the field directly
     * before that call yields null.
     */
    MutableLiveData<NewsDetialResponse> newsDetialLiveData;
    public NewsDetialViewModel(@NonNull Application application){
        super(application);
    }
    public MutableLiveData<NewsDetialResponse> getResponseMutableLiveData() {
        if (newsDetialLiveData==null){
            newsDetialLiveData=new MutableLiveData<>();
        }
        return newsDetialLiveData;
    }
    public void setResponseMutableLiveData(NewsDetialResponse response) {
        getResponseMutableLiveData().setValue(response);
    }
    /**
     * The id argument is sent in the body under the key newsId.
     */
    public void getNewsDetialData(LifecycleOwner owner,String id){
        RxHttp.postJson("mobile/news/details")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("newsId", id)
                .asObject(NewsDetialResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        startLoading();
                    }
                })
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(new Consumer<NewsDetialResponse>() {
                    @Override
                    public void accept(NewsDetialResponse response) throws Exception {
                        // Only errCode 0 reaches setResponseMutableLiveData; a response with any
                        // other code is consumed without a toast or a LiveData update, and
                        // doFinally still calls finish.
                        if (response.getErrCode()==0){
                            finishWithResultOk();
                            setResponseMutableLiveData(response);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport or parsing failures show their message here instead.
                        showToast(throwable.getMessage());
                    }
                });
    }
}
