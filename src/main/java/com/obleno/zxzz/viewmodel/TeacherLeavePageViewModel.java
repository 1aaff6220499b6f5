/*
 * Pages through the teacher's leave records with a direct RxHttp JSON post and publishes each page
 * through a lazily created LiveData.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.TeacherLeaveListRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class TeacherLeavePageViewModel extends BaseViewModel {

    private MutableLiveData<TeacherLeaveListRsp> liveData;

    public MutableLiveData<TeacherLeaveListRsp> getLiveData(){
        if(liveData==null){
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }
    public void setLiveData(TeacherLeaveListRsp rsp){
        getLiveData().setValue(rsp);
    }

    public TeacherLeavePageViewModel(@NonNull Application application) {
        super(application);
    }
    /**
     * page and size go into the JSON body as given and are not checked here. Each reply replaces
     * the LiveData value, so an observer that shows several pages must merge them itself. For
     * example, a call with page 2 after page 1 makes observers receive the page-2 reply in place
     * of page 1.
     */
    public void getTeacherLeaveList(LifecycleOwner owner, int page,int size){
        RxHttp.postJson("mobile/timeOffTeacher/Query")
                .addHeader("Content-Type","application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("page",page)
                .add("size",size)
                .asObject(TeacherLeaveListRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(rsp->{
                    // errCode 0 publishes before marking OK. Other codes toast errMsg and leave
                    // the previously published page in place.
                    if(rsp.getErrCode()==0){
                        setLiveData(rsp);
                        finishWithResultOk();
                    }else {
                        showToast(rsp.getErrMsg());
                    }
                },e->showToast(e.getMessage()));
    }
}
