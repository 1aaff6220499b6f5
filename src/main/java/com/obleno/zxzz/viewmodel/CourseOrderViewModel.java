/*
 * Fetches the course orders for one class and recording date, and publishes each successful reply
 * through a LiveData that is created on first use. getCourse posts a JSON body with the stored
 * token as the Authorization header. The reply is moved to the main thread and then goes either to
 * the LiveData or to a toast.
 */
package com.obleno.zxzz.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.CourseOrderRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class CourseOrderViewModel extends BaseViewModel {
    private MutableLiveData<CourseOrderRsp> liveData;

    public CourseOrderViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<CourseOrderRsp> getLiveData() {
        // The field is created on first access. The setter goes through this getter, so it never
        // writes to a null field, even before any observer has asked for the LiveData.
        if (liveData==null){
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLiveData(CourseOrderRsp rsp){
        getLiveData().setValue(rsp);
    }


    /**
     * startLoading runs at once on the caller's thread, before the request is built. doFinally
     * calls finish once the stream ends by success, by error or by disposal.
     */
    @SuppressLint("CheckResult")
    public void getCourse(LifecycleOwner owner, String classId, String videoRecordDate){
        startLoading();
        // observeOn moves delivery to the main thread, which setValue needs. asOnMain binds the
        // subscription to the owner's lifecycle.
        RxHttp.postJson("mobile/courseOrder/select")
                .addHeader("Content-Type","application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("classId", classId)
                .add("videoRecordDate", videoRecordDate)
                .asObject(CourseOrderRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::finish)
                .as(RxLife.asOnMain(owner))
                .subscribe(res->{
                    // An errCode of 0 publishes the reply. Any other code, for example 1, only
                    // shows errMsg, so observers keep their previous value.
                    if (res.getErrCode() == 0){
                        finishWithResultOk();
                        setLiveData(res);
                    }else {
                        showToast(res.getErrMsg());
                    }
                },e->{
                    // Network and parse failures show the exception message, and the LiveData is
                    // left untouched.
                    showToast(e.getMessage());
                });
    }
}
