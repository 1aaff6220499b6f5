/*
 * Searches the students of one class by name. queryStudentByName posts classId, and the keyword as
 * studentName, with the token stored under Token. When the error code is zero it publishes
 * QueryStudenRsp on the main thread to a lazily created liveData. Unlike the other request methods
 * in these view models, it never calls startLoading; only finish, and on success
 * finishWithResultOk, reach the base class.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.QueryStudenRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class QueryStudentByName extends BaseViewModel {
    private MutableLiveData<QueryStudenRsp> liveData;

    public QueryStudentByName(Application application) {

        super(application);

    }

    public MutableLiveData<QueryStudenRsp> getLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLiveData(QueryStudenRsp queryStudenRsp) {
        getLiveData().setValue(queryStudenRsp);
    }

    public void queryStudentByName(LifecycleOwner owner, String classId, String searchKeyWord) {
        RxHttp.postJson("mobile/CommentStudent/list")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("classId", classId)
                .add("studentName", searchKeyWord)
                .asObject(QueryStudenRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(this::finish)//请求结束回调
                .as(RxLife.as(owner))//感知生命周期
                .subscribe(queryStudenRsp -> {
                    // Here the value is published before finishWithResultOk, the reverse of the
                    // other handlers. Because setValue notifies active observers right away, they
                    // run before that call.
                    if (queryStudenRsp.getErrCode() == 0) {
                        setLiveData(queryStudenRsp);
                        finishWithResultOk();
                    } else {
                        // Any other error code shows the message and leaves the LiveData unchanged.
                        showToast(queryStudenRsp.getErrMsg());
                    }
                }, throwable -> {
                    // A network or parse failure shows the throwable message as a toast and leaves
                    // the last search result in liveData.
                    showToast(throwable.getMessage());
                });
    }
}
