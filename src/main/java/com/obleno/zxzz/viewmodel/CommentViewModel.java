package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.CommentRsp;
import com.obleno.zxzz.bean.response.CommentSubRsp;
import com.obleno.zxzz.bean.response.SecondCommentRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * Keeps three separate streams: liveData for the top-level comments of an exchange,
 * commentLiveData for the reply to posting a comment, and secondComment for the replies under one
 * comment.
 */
public class CommentViewModel extends BaseViewModel {
    private MutableLiveData<CommentRsp> liveData;
    private MutableLiveData<CommentSubRsp> commentLiveData;
    private MutableLiveData<SecondCommentRsp> secondComment;

    public CommentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each getter creates its LiveData on first use, so observers and setters always share one
     * instance.
     */
    public MutableLiveData<CommentRsp> getLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLiveData(CommentRsp liveData) {
        getLiveData().setValue(liveData);
    }

    public MutableLiveData<CommentSubRsp> getCommentLiveData() {
        if (commentLiveData == null) {
            commentLiveData = new MutableLiveData<>();
        }
        return commentLiveData;
    }

    public void setCommentLiveData(CommentSubRsp commentLiveData) {
        getCommentLiveData().setValue(commentLiveData);
    }

    public MutableLiveData<SecondCommentRsp> getSecondComment() {
        if (secondComment == null) {
            secondComment = new MutableLiveData<>();
        }
        return secondComment;
    }

    public void setSecondComment(SecondCommentRsp secondCommentRsp) {
        getSecondComment().setValue(secondCommentRsp);
    }

    /**
     * Loads one page of the top-level comments for commentExchangeId. Loading starts here
     * directly, and RxLife.asOnMain drops the callback once lifecycleOwner is destroyed.
     */
    public void getComment(LifecycleOwner lifecycleOwner, String commentExchangeId, int page, int size) {
        startLoading();
        RxHttp.postJson("exahange/getCommentByExangeId")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("commentExchangeId", commentExchangeId)
                .add("page", page)
                .add("size", size)
                .asObject(CommentRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::finish)
                .as(RxLife.asOnMain(lifecycleOwner))
                .subscribe(commentRsp -> {
                    // errCode 0 marks success; other codes show the server message and keep the
                    // current page.
                    if (commentRsp.getErrCode() == 0) {
                        finishWithResultOk();
                        setLiveData(commentRsp);
                    } else {
                        showToast(commentRsp.getErrMsg());
                    }
                }, throwable -> showToast(throwable.getMessage()));
    }


    /**
     * @param content      评论内容
     * @param preCommentId 如二级评论，请填写 preCommentId
     */
    public void comment(LifecycleOwner lifecycleOwner, String commentExchangeId, String content, String preCommentId) {
        // preCommentId is added on every call; for a reply it holds the parent comment id, as the
        // Javadoc notes.
        RxHttp.postJson("mobile/exchange/comment/save")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("commentExchangeId", commentExchangeId)
                .add("content", content)
                .add("preCommentId", preCommentId)
                .asObject(CommentSubRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(lifecycleOwner))
                .subscribe(commentSubRsp -> {
                    // A successful save goes to commentLiveData, not liveData, so the comment list
                    // is not reloaded here.
                    if (commentSubRsp.getErrCode() == 0) {
                        finishWithResultOk();
                        setCommentLiveData(commentSubRsp);
                    } else {
                        showToast(commentSubRsp.getErrMsg());
                    }
                }, throwable -> showToast(throwable.getMessage()));
    }


    /**
     * Loads one page of the replies under commentId into secondComment. startLoading runs on
     * subscribe, and doFinally ends loading after success, error, or disposal.
     */
    public void getSecond(LifecycleOwner lifecycleOwner, String commentId, int page, int size) {
        RxHttp.postJson("exahange/getCommentByCommentId")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("commentId", commentId)
                .add("page", page)
                .add("size", size)
                .asObject(SecondCommentRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(lifecycleOwner))
                .subscribe(secondCommentRsp -> {
                    // Only errCode 0 updates secondComment.
                    if (secondCommentRsp.getErrCode() == 0) {
                        finishWithResultOk();
                        setSecondComment(secondCommentRsp);
                    }
                }, throwable -> showToast(throwable.getMessage()));
    }



}
