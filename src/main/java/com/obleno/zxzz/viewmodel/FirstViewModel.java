/*
 * Loads the home screen content: the announcement list and the news list through callback-based
 * models, and the latest announcement for an area through a direct RxHttp post. Each result has
 * its own LiveData, created on first access. The model-based loads call startLoading first and
 * rely on onComplete to call finish. The RxHttp load calls startLoading on subscription and finish
 * in doFinally.
 */
package com.obleno.zxzz.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.request.GongGaoRequest;
import com.obleno.zxzz.bean.request.NewsRequest;
import com.obleno.zxzz.bean.response.GongGaoResponse;
import com.obleno.zxzz.bean.response.LastGongGaoRsp;
import com.obleno.zxzz.bean.response.NewsResponse;
import com.obleno.zxzz.callback.MVPCallBack;
import com.obleno.zxzz.http.BaseViewModel;
import com.obleno.zxzz.model.GetGongGaoModel;
import com.obleno.zxzz.model.GetNewsModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class FirstViewModel extends BaseViewModel {
    /**
     * Holds the Application passed to the constructor. No method shown here reads it.
     */
    private Context context;
    /**
     * Unlike its siblings, this field has package visibility. getGongGaoList writes to it through
     * the getter, not through a setter.
     */
    MutableLiveData<GongGaoResponse> gongGaoLiveData;
    private MutableLiveData<NewsResponse> newsLiveData;
    private MutableLiveData<LastGongGaoRsp> lastLiveData;

    public FirstViewModel(@NonNull Application context) {
        super(context);
        this.context = context;
    }

    /**
     * 观察者监测公告信息
     */
    public MutableLiveData<GongGaoResponse> getGongGaoLiveData() {
        if (gongGaoLiveData == null) {
            gongGaoLiveData = new MutableLiveData<>();
        }
        return gongGaoLiveData;
    }

    /**
     * 观察者监测新闻信息
     */
    public MutableLiveData<NewsResponse> getNewsLiveData() {
        if (newsLiveData == null) {
            newsLiveData = new MutableLiveData<>();
        }
        return newsLiveData;
    }

    public MutableLiveData<LastGongGaoRsp> getLastLiveData() {
        if (lastLiveData==null){
            lastLiveData = new MutableLiveData<>();
        }
        return lastLiveData;
    }

    /**
     * Goes through getLastLiveData, so the LiveData exists before setValue is called.
     */
    public void setLastLiveData(LastGongGaoRsp rsp){
        getLastLiveData().setValue(rsp);
    }

    /**
     * 获取公告名单
     */
    public void getGongGaoList(GongGaoRequest requestBean) {
        // startLoading runs before the model call. A new GetGongGaoModel is made on each call, so
        // repeated calls are not merged and the last onSuccess wins.
        startLoading();
        new GetGongGaoModel().getGongGao(requestBean, new MVPCallBack<GongGaoResponse>() {
            @Override
            public void onSuccess(GongGaoResponse responseBean) {
                finishWithResultOk();
                getGongGaoLiveData().setValue(responseBean);
            }

            @Override
            public void onFail(String msg) {
                // Failures only show the message, and the announcement LiveData keeps its previous
                // content.
                showToast(msg);
            }

            @Override
            public void onError(String err) {
                showToast(err);
            }

            @Override
            public void onComplete() {
                finish();
            }
        });
    }

    /**
     * 获取新闻名单
     */
    public void getNewsList(NewsRequest requestBean) {
        // Same flow as getGongGaoList, but onFail has one special case for the empty result.
        startLoading();
        new GetNewsModel().getNewsList(requestBean, new MVPCallBack<NewsResponse>() {
            @Override
            public void onSuccess(NewsResponse responseBean) {
                finishWithResultOk();
                getNewsLiveData().setValue(responseBean);
            }

            @Override
            public void onFail(String msg) {
                // Only an exact match of this message calls emptyData, and the toast is still
                // shown afterwards. Writing the constant first means a null msg skips the check
                // instead of throwing.
                if ("没有数据".equals(msg)){
                    emptyData();
                }
                showToast(msg);
            }

            @Override
            public void onError(String err) {
                showToast(err);
            }

            @Override
            public void onComplete() {
                finish();
            }
        });
    }

    /**
     * The area code is sent unchecked as areaCode. The chain is bound to the owner, so the request
     * is disposed with the owner's lifecycle, and finish runs in that case too.
     */
    @SuppressLint("CheckResult")
    public void getLast(LifecycleOwner owner, String areaCode){
        RxHttp.postJson("/mobile/announcement/lastAnnouncement")
                .addHeader("Content-Type","application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("areaCode",areaCode)
                .asObject(LastGongGaoRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(rsp -> {
                    // An errCode of 0 publishes the latest announcement. Any other code only shows
                    // errMsg, so the LiveData is not cleared.
                    if (rsp.getErrCode() == 0){
                        finishWithResultOk();
                        setLastLiveData(rsp);
                    }else {
                        showToast(rsp.getErrMsg());
                    }
                },throwable -> {
                    showToast(throwable.getMessage());
                });
    }
}
