/*
 * Submits a student leave request and loads children info, each published through its own lazily
 * created LiveData. studentLeave hands a map of named RequestBody values to StudentLeaveModel and
 * maps the callback to the loading, toast and publish steps. getChildsInfo posts to
 * mobile/children/message with the stored token through RxHttp, tied to a lifecycle owner. The two
 * paths share only the loading and toast helpers of the base class.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.ChildrenInfoRsp;
import com.obleno.zxzz.bean.response.StudentLeaveRsp;
import com.obleno.zxzz.callback.MVPCallBack;
import com.obleno.zxzz.http.BaseViewModel;
import com.obleno.zxzz.model.StudentLeaveModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

import okhttp3.RequestBody;

import rxhttp.wrapper.param.RxHttp;

public class StudentLeaveViewModel extends BaseViewModel {

    private MutableLiveData<StudentLeaveRsp> liveData;
    private MutableLiveData<ChildrenInfoRsp> childrenLiveData;

    public StudentLeaveViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<StudentLeaveRsp> getLiveData(){
        if(liveData==null){
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLiveData(StudentLeaveRsp studentLeaveRsp){
        getLiveData().setValue(studentLeaveRsp);
    }

    public MutableLiveData<ChildrenInfoRsp> getChildrenLiveData(){
        if(childrenLiveData==null){
            childrenLiveData = new MutableLiveData<>();
        }
        return childrenLiveData;
    }

    public void setChildrenLiveData(ChildrenInfoRsp childrenInfoRsp){
        getChildrenLiveData().setValue(childrenInfoRsp);
    }

    /**
     * Each key in map names a form field and each value is already an okhttp RequestBody, so the
     * caller builds the bodies and their media types and this method only passes them on.
     */
    public void studentLeave(HashMap<String, RequestBody> map) {
        startLoading();
        new StudentLeaveModel().studentLeave(map, new MVPCallBack<StudentLeaveRsp>() {
            @Override
            public void onSuccess(StudentLeaveRsp data) {
                finishWithResultOk();
                setLiveData(data);
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }

            @Override
            public void onComplete() {
                finish();
            }
        });
    }

    /**
     * Sends no body fields, only the Authorization header, so the reply depends on the stored
     * token alone.
     */
    public void getChildsInfo(LifecycleOwner lifecycleOwner) {
        RxHttp.postJson("mobile/children/message")
                .addHeader("Content-Type","application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .asObject(ChildrenInfoRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    startLoading();
                })
                .doFinally(() -> {
                    finish();
                })
                .as(RxLife.as(lifecycleOwner))
                .subscribe(rsp -> {
                    // errCode is not checked, so any parsed ChildrenInfoRsp counts as success;
                    // only a thrown error shows a toast.
                    finishWithResultOk();
                    setChildrenLiveData(rsp);
                },throwable -> {
                    showToast(throwable.getMessage());
                });
    }
}
