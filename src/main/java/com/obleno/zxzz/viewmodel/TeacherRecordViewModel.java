/*
 * Fetches one page of staff attendance records for a date range and publishes the parsed response
 * through a LiveData that a screen observes. getTeacherRecord posts a JSON body with the stored
 * token and delivers on the main thread. Only a response with errCode 0 reaches setLiveData; other
 * codes and transport errors only show a toast.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.TeacherKaoQingRecordRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class TeacherRecordViewModel extends BaseViewModel {
    public TeacherRecordViewModel(@NonNull Application application) {
        super(application);
    }

    private MutableLiveData<TeacherKaoQingRecordRsp> liveData;

    /**
     * Created on the first call, so the observer and setLiveData always share this one instance.
     */
    public MutableLiveData<TeacherKaoQingRecordRsp> getLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }
    public void setLiveData(TeacherKaoQingRecordRsp value) {
        // setValue must run on the main thread, which is why the request below observes on
        // AndroidSchedulers.mainThread() before reaching here.
        getLiveData().setValue(value);
    }

    /**
     * pageSize is sent under the body key size. The LiveData keeps its previous value when errCode
     * is non-zero or the request fails.
     */
    public void getTeacherRecord(LifecycleOwner owner,String startDate,String endDate,int page,int pageSize){
        RxHttp.postJson("mobile/staffAttendance/detail")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("startDate",startDate)
                .add("endDate",endDate)
                .add("page",page)
                .add("size",pageSize)
                .asObject(TeacherKaoQingRecordRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(rsp -> {
                    if (rsp.getErrCode()==0){
                        finishWithResultOk();
                        setLiveData(rsp);
                    }else{
                        showToast(rsp.getErrMsg());
                    }

                }, throwable -> showToast(throwable.getMessage()));
    }
}
