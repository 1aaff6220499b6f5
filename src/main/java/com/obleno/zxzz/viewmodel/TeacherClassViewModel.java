/*
 * Supplies two class lists to teacher screens. One comes from TeacherClassModel through an array
 * callback, the other from a direct RxHttp post to mobile/class/list. Each has its own lazily
 * created LiveData, so observers of one list are not notified by the other. Both requests start
 * loading before the call and call finish afterwards, and errors become toasts.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.PublishHomeWorkSelectClassRsp;
import com.obleno.zxzz.bean.response.TeacherClassRsp;
import com.obleno.zxzz.callback.ArrayResultCallBack;
import com.obleno.zxzz.http.BaseViewModel;
import com.obleno.zxzz.model.TeacherClassModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class TeacherClassViewModel extends BaseViewModel {

    /**
     * Filled only by getTeacherClass.
     */
    private MutableLiveData<TeacherClassRsp> liveData;

    public MutableLiveData<TeacherClassRsp> getLiveData() {
        if(liveData == null){
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }
    public void setLiveData(TeacherClassRsp rsp){
        getLiveData().setValue(rsp);
    }

    public TeacherClassViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Filled only by getClasss, and only when errCode is 0.
     */
    private MutableLiveData<PublishHomeWorkSelectClassRsp> selectClassLiveData;
    public MutableLiveData<PublishHomeWorkSelectClassRsp>getSelectClassLiveData(){
        if(selectClassLiveData==null){
            selectClassLiveData = new MutableLiveData<>();
        }
        return selectClassLiveData;
    }
    public void setSelectClassLiveData(PublishHomeWorkSelectClassRsp rsp){
        getSelectClassLiveData().setValue(rsp);
    }

    /**
     * Uses ArrayResultCallBack instead of MVPCallBack but follows the same four hooks. Success
     * marks an OK result and publishes, fail or error toasts, and complete calls finish.
     */
    public void getTeacherClass(){
        startLoading();
        new TeacherClassModel().getteacherClass(new ArrayResultCallBack<TeacherClassRsp>() {
            @Override
            public void onSuccess(TeacherClassRsp rsp) {
                finishWithResultOk();
                setLiveData(rsp);
            }

            @Override
            public void onFail(String errorMsg) {
                showToast(errorMsg);
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }

            @Override
            public void onComplete() {
                finish();
            }
        });
    }

    /**
     * startLoading runs here and again on subscribe through doOnSubscribe. finish runs once
     * through doFinally, after success, after an error, or when RxLife disposes the request as the
     * owner is destroyed.
     */
    public void getClasss(LifecycleOwner owner){
        startLoading();
        RxHttp.postJson("mobile/class/list")
                .addHeader("Content-Type","application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .asObject(PublishHomeWorkSelectClassRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(rsp->{
                    // errCode 0 publishes the list. Other codes show errMsg.
                    if(rsp.getErrCode()==0){
                        // Marks the OK result before publishing the list.
                        finishWithResultOk();
                        setSelectClassLiveData(rsp);
                    }else {
                        showToast(rsp.getErrMsg());
                    }
                },e->showToast(e.getMessage()));
    }
}
