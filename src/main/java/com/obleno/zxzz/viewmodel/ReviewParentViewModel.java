/*
 * Sends three authorized JSON requests, each reading the token from SPUtils at call time. Each
 * starts the shared loading state on subscribe and ends it in doFinally. A successful reply
 * (errCode 0) goes to that request's own LiveData, so list, detail and review observers are
 * notified independently. Any other code, or a network error, only shows a toast and leaves that
 * LiveData as it was.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.request.ReviewParentRequest;
import com.obleno.zxzz.bean.response.ReviewParentDetailRsp;
import com.obleno.zxzz.bean.response.ReviewParentRsp;
import com.obleno.zxzz.bean.response.ShenPiRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * Parent certification: a class's parents in one state, one parent's detail, and passing (state 1)
 * or failing (state 2) them; reviewLiveData carries the state that was accepted.
 */
public class ReviewParentViewModel extends BaseViewModel {
    /**
     * Holds the latest parent list. Each successful reviewParentList call replaces it, whatever
     * class or state was asked for.
     */
    private final MutableLiveData<ReviewParentRsp> liveData = new MutableLiveData<>();
    private final MutableLiveData<ReviewParentDetailRsp> detailLiveData = new MutableLiveData<>();
    /**
     * For review(owner, id, 2, reason) answered with errCode 0 it becomes 2. The ShenPiRsp reply
     * itself is not kept.
     */
    private final MutableLiveData<Integer> reviewLiveData = new MutableLiveData<>();

    public ReviewParentViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<ReviewParentRsp> getLiveData() {
        return liveData;
    }

    public MutableLiveData<ReviewParentDetailRsp> getDetailLiveData() {
        return detailLiveData;
    }

    public MutableLiveData<Integer> getReviewLiveData() {
        return reviewLiveData;
    }

    /**
     * classId and state are taken straight from the request object. Unlike getDetail and review,
     * this method takes no owner and is not bound with RxLife.
     */
    public void reviewParentList(ReviewParentRequest request) {
        RxHttp.postJson("mobile/parentReview/list")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("classId", request.getClassId())
                .add("state", request.getState())
                .asObject(ReviewParentRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .subscribe(rsp -> {
                    if (rsp.getErrCode() == 0) {
                        liveData.setValue(rsp);
                    } else {
                        showToast(rsp.getErrMsg());
                    }
                }, throwable -> showToast(throwable.getMessage()));
    }

    /**
     * The reply replaces detailLiveData's value, and every observer of this view model instance
     * then receives it.
     */
    public void getDetail(LifecycleOwner owner, String sysUserStudentId) {
        RxHttp.postJson("mobile/parentReview/detail")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("sysUserStudentId", sysUserStudentId)
                .asObject(ReviewParentDetailRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(rsp -> {
                    if (rsp.getErrCode() == 0) {
                        detailLiveData.setValue(rsp);
                    } else {
                        showToast(rsp.getErrMsg());
                    }
                }, throwable -> showToast(throwable.getMessage()));
    }

    /**
     * Nothing here checks state's range or reason's content before they are sent.
     */
    public void review(LifecycleOwner owner, String sysUserStudentId, int state, String reason) {
        RxHttp.postJson("mobile/parentReview/review")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("sysUserStudentId", sysUserStudentId)
                .add("state", state)
                .add("reason", reason)
                .asObject(ShenPiRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(rsp -> {
                    if (rsp.getErrCode() == 0) {
                        // The captured state is published only after success, so an observer can
                        // tell a pass (1) from a fail (2) without reading the reply.
                        reviewLiveData.setValue(state);
                    } else {
                        showToast(rsp.getErrMsg());
                    }
                }, throwable -> showToast(throwable.getMessage()));
    }
}
