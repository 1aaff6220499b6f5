/*
 * Loads one page of train item comments for display. getProjectCommentItemList posts page, size
 * and, when given, a list of comment states to the query endpoint with the token stored under
 * Token. It then publishes the parsed ProjectCommentListRsp on the main thread through the lazily
 * created liveData. The base class loading calls bracket each request: startLoading on call and on
 * subscribe, finish through doFinally once the stream ends, and finishWithResultOk only on
 * success.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obleno.zxzz.bean.response.ProjectCommentListRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class ProjectCommentItemViewModel extends BaseViewModel {
    /**
     * Created on first access through getLiveData, so the request path and every observer share
     * one instance.
     */
    private MutableLiveData<ProjectCommentListRsp> liveData;
    /**
     * Only setLiveRefresh writes this list; it is separate from the comment response and no
     * request here touches it.
     */
    private MutableLiveData<List<Integer>> states;
    public ProjectCommentItemViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<ProjectCommentListRsp> getLiveData() {
        if (liveData==null)
        {
            liveData=new MutableLiveData<>();
        }
        return liveData;
    }

    private void setLiveData(ProjectCommentListRsp commentRsp) {
        getLiveData().setValue(commentRsp);
    }
    public MutableLiveData<List<Integer>> getRefresh() {
        if (states==null)
        {
            states=new MutableLiveData<>();
        }
        return states;
    }

    public void setLiveRefresh(List<Integer> list) {

        getRefresh().setValue(list);
    }

    /**
     * Both branches call the same endpoint with the same headers, threading and handling. They
     * differ only in whether trainItemCommentState goes into the JSON body. For example, page 1,
     * size 10 and a null list send just page and size, while a list of two states also adds that
     * list under trainItemCommentState.
     */
    public void getProjectCommentItemList(LifecycleOwner owner, int page, int size, List<Integer> trainItemCommentState) {

        startLoading();
        if (trainItemCommentState != null) {
            RxHttp.postJson("mobile/trainItemComment/query")
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                    .add("page", page)
                    .add("size", size)
                    .add("trainItemCommentState", trainItemCommentState)
                    .asObject(ProjectCommentListRsp.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> startLoading())
                    .doFinally(this::finish)//请求结束回调
                    .as(RxLife.as(owner))//感知生命周期
                    .subscribe(projectCommentListRsp -> {
                        finishWithResultOk();
                        setLiveData(projectCommentListRsp);
                    }, throwable -> {
                        ToastUtils.showShort("" + throwable.getMessage());
                    });
        } else {
        RxHttp.postJson("mobile/trainItemComment/query")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("page", page)
                .add("size", size)
                .asObject(ProjectCommentListRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)//请求结束回调
                .as(RxLife.as(owner))//感知生命周期
                .subscribe(projectCommentListRsp -> {
                    finishWithResultOk();
                    setLiveData(projectCommentListRsp);
                }, throwable -> {
                    ToastUtils.showShort("" + throwable.getMessage());
                });
    }

    }


    }
