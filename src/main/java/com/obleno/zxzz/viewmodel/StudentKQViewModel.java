/*
 * Queries paged student attendance and edits one attendance record, each result going to its own
 * LiveData. getKQList posts filters and paging to mobile/studentAttendance/query and publishes a
 * StudentKQRsp. editKQ posts to mobile/studentAttendance/edit and publishes an EditKaoQingRsp.
 * Both read the token from preferences on each call, show loading from subscribe until doFinally
 * and publish only when errCode is 0, so one request never triggers observers of the other.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.EditKaoQingRsp;
import com.obleno.zxzz.bean.response.StudentKQRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class StudentKQViewModel extends BaseViewModel {

    /**
     * Holds query results; it is kept apart from editLiveData so an edit reply never replaces the
     * list.
     */
    private MutableLiveData<StudentKQRsp> liveData;
    private MutableLiveData<EditKaoQingRsp> editLiveData;

    public StudentKQViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<StudentKQRsp> getSuccessLiveData(){
        if(liveData==null){
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setSuccessLiveData(StudentKQRsp rsp){
        getSuccessLiveData().setValue(rsp);
    }

    public MutableLiveData<EditKaoQingRsp> getEditLiveData(){
        if(editLiveData==null){
            editLiveData = new MutableLiveData<>();
        }
        return editLiveData;
    }

    public void setEditLiveData(EditKaoQingRsp editKaoQingRsp){
        getEditLiveData().setValue(editKaoQingRsp);
    }

    /**
     * attendanceState is added as an Integer array, so the body carries a list of states. page and
     * size go in as given, with no range check.
     */
    public void getKQList(LifecycleOwner lifecycleOwner,
                          String attendanceDate,
                          Integer []attendanceState,
                          String classId,
                          String time,
                          int page,
                          int size){

        RxHttp.postJson("mobile/studentAttendance/query")
                .addHeader("Content-Type","application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("attendanceDate",attendanceDate)
                .add("attendanceState",attendanceState)
                .add("classId",classId)
                .add("time",time)
                .add("page",page)
                .add("size",size)
                .asObject(StudentKQRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(() -> finish())
                .as(RxLife.as(lifecycleOwner))
                .subscribe(rsp -> {
                    // On errCode 0, finishWithResultOk runs before the value is published, so that
                    // step has already happened when observers react.
                    if(rsp.getErrCode()==0){
                        finishWithResultOk();
                        setSuccessLiveData(rsp);
                    }else{
                        showToast(rsp.getErrMsg());
                    }
                },throwable -> {
                    showToast(throwable.getMessage());
                });
    }

    /**
     * time is an int here, while getKQList sends time as a String; each is added to the body as
     * given.
     */
    public void editKQ(LifecycleOwner lifecycleOwner,
                       String studentAttendanceId,
                       String studentAttendanceState,
                       int time){

        RxHttp.postJson("mobile/studentAttendance/edit")
                .addHeader("Content-Type","application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("studentAttendanceId",studentAttendanceId)
                .add("studentAttendanceState",studentAttendanceState)
                .add("time",time)
                .asObject(EditKaoQingRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(() -> finish())
                .as(RxLife.as(lifecycleOwner))
                .subscribe(rsp -> {
                    // Unlike the query, a successful edit does not call finishWithResultOk and
                    // only publishes the reply; failure codes show errMsg.
                    if(rsp.getErrCode()==0){
                        setEditLiveData(rsp);
                    }else{
                        showToast(rsp.getErrMsg());
                    }
                },throwable -> {
                    showToast(throwable.getMessage());
                });
    }
}
