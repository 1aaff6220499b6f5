/*
 * Loads a user's published items page by page and deletes one item by exchangeId, each as a JSON
 * POST that carries the stored Token as Authorization. Both requests share one pipeline:
 * startLoading when subscribed, results handled on the main thread, finish after the stream ends,
 * and the subscription tied to the caller's LifecycleOwner. Successful responses go into two
 * separate LiveData fields, one for the list and one for the delete result, each created on first
 * access.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.DeleteHomeWorkRsp;
import com.obleno.zxzz.bean.response.MyPublishRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import rxhttp.wrapper.param.RxHttp;

public class MyPublishViewModel extends BaseViewModel {
    public MyPublishViewModel(@NonNull Application application) {
        super(application);
    }

    private MutableLiveData<MyPublishRsp> liveData;
    /**
     * Holds the result of deleteHomeWork apart from liveData, so a delete never replaces the page
     * list an observer is showing.
     */
    private MutableLiveData<DeleteHomeWorkRsp> deleteHomeWork;

    /**
     * Creates the list LiveData on first use and returns the same instance afterwards, so
     * observers can attach before getPublishList runs.
     */
    public MutableLiveData<MyPublishRsp> getLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLiveData(MyPublishRsp response) {
        getLiveData().setValue(response);
    }


    /**
     * 获取我发布的内容
     *
     * @param owner
     * @param page          页码
     * @param publishType   发布类型
     * @param publishUserId 发布者的id
     * @param size          每页的大小
     */
    public void getPublishList(LifecycleOwner owner, int page, int publishType, String publishUserId, int size) {
        // Each add call becomes a field of one JSON body, so a call for page 2 with size 10 posts
        // page, publishType, publishUserId and size together.
        RxHttp.postJson("mobile/publishUser/detail")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("page", page)
                .add("publishType", publishType)
                .add("publishUserId", publishUserId)
                .add("size", size)
                .asObject(MyPublishRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs when subscribe is called, before the request goes out; doFinally
                        // later calls finish once the stream completes, fails or is disposed
                        // through RxLife.
                        startLoading();
                    }
                })
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(new Consumer<MyPublishRsp>() {
                    @Override
                    public void accept(MyPublishRsp myPublishRsp) throws Exception {
                        // This runs on the main thread because of observeOn, which
                        // LiveData.setValue requires. errCode 0 with data publishes the response;
                        // errCode 0 with null data calls emptyData and leaves liveData unchanged;
                        // any other code shows errMsg.
                        if (myPublishRsp.getErrCode() == 0) {
                            if (myPublishRsp.getData() != null) {
                                finishWithResultOk();
                                setLiveData(myPublishRsp);
                            } else {
                                emptyData();
                            }
                        } else {
                            showToast(myPublishRsp.getErrMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parsing errors arrive here; only the throwable's message is
                        // shown and no LiveData is touched.
                        showToast(throwable.getMessage());
                    }
                });
    }

    public MutableLiveData<DeleteHomeWorkRsp> getDeleteHomeWork() {
        if (deleteHomeWork == null) {
            deleteHomeWork = new MutableLiveData<>();
        }
        return deleteHomeWork;
    }

    public void setDeleteHomeWork(DeleteHomeWorkRsp response) {
        getDeleteHomeWork().setValue(response);
    }
    /**
     * Success is decided by errCode alone, since no data field is checked, and the response goes
     * to deleteHomeWork instead of liveData.
     */
    public void deleteHomeWork(LifecycleOwner owner, String exchangeId){
        RxHttp.postJson("mobile/exchange/delete")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("exchangeId", exchangeId)
                .asObject(DeleteHomeWorkRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        startLoading();
                    }
                })
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(new Consumer<DeleteHomeWorkRsp>() {
                    @Override
                    public void accept(DeleteHomeWorkRsp deleteHomeWorkRsp) throws Exception {
                        if (deleteHomeWorkRsp.getErrCode() == 0) {
                            finishWithResultOk();
                            setDeleteHomeWork(deleteHomeWorkRsp);
                        } else {
                            showToast(deleteHomeWorkRsp.getErrMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }
}
