/*
 * Submits a user's comment on a train item and fetches a token from the qiniuToken endpoint. Each
 * result goes to its own lazily created LiveData: getQiNiuToken publishes QiniuTokenRsp to
 * qiniuTokenLiveData, and getProjectGoToComment posts the comment fields as JSON and publishes
 * GoToCommentRsp to liveData. Both requests observe on the main thread so setValue is allowed, are
 * bound to the caller's lifecycle through RxLife, and end with finish through doFinally whether
 * they succeed or fail. Neither method calls the other, so any order between them is up to the
 * caller.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obleno.zxzz.bean.response.GoToCommentRsp;
import com.obleno.zxzz.bean.response.QiniuTokenRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class ProjectGoToCommentViewModel extends BaseViewModel {
    /**
     * Kept apart from qiniuTokenLiveData, so a token result never reaches comment observers and
     * the reverse.
     */
    private MutableLiveData<GoToCommentRsp> liveData;
    private MutableLiveData<QiniuTokenRsp>qiniuTokenLiveData;



    public ProjectGoToCommentViewModel(Application application) {

        super(application);

    }


    public MutableLiveData<GoToCommentRsp> getLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }

        return liveData;
    }

    private void setLiveData(GoToCommentRsp commentRsp) {
        getLiveData().setValue(commentRsp);
    }

    public MutableLiveData<QiniuTokenRsp> getQiniuTokenLiveData() {
        if (qiniuTokenLiveData == null) {
            qiniuTokenLiveData = new MutableLiveData<>();
        }
        return qiniuTokenLiveData;
    }

    private void setQiniuTokenLiveData(QiniuTokenRsp tokenRsp) {
        getQiniuTokenLiveData().setValue(tokenRsp);
    }



    /**
     * A GET with no body, in which the Authorization header read from SPUtils under Token is the
     * only caller data sent. Success calls finishWithResultOk before publishing to
     * qiniuTokenLiveData. Failure only shows the throwable message as a toast and leaves the
     * previous token value in place.
     */
    public void getQiNiuToken(LifecycleOwner owner) {
        startLoading();
        RxHttp.get("qiniuToken")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .asObject(QiniuTokenRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)//请求结束回调
                .as(RxLife.as(owner))//感知生命周期
                .subscribe(qiniuTokenRsp -> {
                    finishWithResultOk();
                    setQiniuTokenLiveData(qiniuTokenRsp);
                }, throwable -> {
                    ToastUtils.showShort("" + throwable.getMessage());
                });
    }

    /**
     * Sends to one endpoint either way. A null trainItemCommentId sends a body without that field;
     * any other value adds it. commentFiles goes out as the trainItemCommentFile list and satisfaction
     * as the given int.
     */
    public void getProjectGoToComment(LifecycleOwner owner, String trainItemCommentId, String trainItemId, int trainItemUserSatisfaction, String textComment, List<String> commentFiles) {

        // startLoading runs here once and then again through doOnSubscribe when the chosen branch
        // subscribes.
        startLoading();

        // Apart from the trainItemCommentId field, the two chains are the same: headers, endpoint,
        // response type, main-thread observation, lifecycle binding and result handling. A change
        // to one must be copied to the other, or new and edited comments will behave differently.
        if (trainItemCommentId==null){
            RxHttp.postJson("mobile/trainItem/comment")
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                    .add("trainItemId", trainItemId)
                    .add("trainItemUserSatisfaction", trainItemUserSatisfaction)
                    .add("trainItemCommentReason", textComment)
                    .add("trainItemCommentFile", commentFiles)
                    .asObject(GoToCommentRsp.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> startLoading())
                    .doFinally(this::finish)//请求结束回调
                    .as(RxLife.as(owner))//感知生命周期
                    .subscribe(commentRsp -> {
                        // liveData is written only on success, so a failed submit leaves observers
                        // with whatever value they last received.
                        finishWithResultOk();
                        setLiveData(commentRsp);
                    }, throwable -> {
                        ToastUtils.showShort("" + throwable.getMessage());
                    });
        }else {
            RxHttp.postJson("mobile/trainItem/comment")
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                    .add("trainItemCommentId", trainItemCommentId)
                    .add("trainItemId", trainItemId)
                    .add("trainItemUserSatisfaction", trainItemUserSatisfaction)
                    .add("trainItemCommentReason", textComment)
                    .add("trainItemCommentFile", commentFiles)
                    .asObject(GoToCommentRsp.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> startLoading())
                    .doFinally(this::finish)//请求结束回调
                    .as(RxLife.as(owner))//感知生命周期
                    .subscribe(commentRsp -> {
                        finishWithResultOk();
                        setLiveData(commentRsp);
                    }, throwable -> {
                        ToastUtils.showShort("" + throwable.getMessage());
                    });
        }


    }
}
