/*
 * Fetches one class's attendance list and attendance counts for a date and time, each published
 * through its own lazily created LiveData. studentKaoQing posts to mobile/studentAttendance/query
 * and kaoQingTongJi posts to mobile/studentAttendance/count. Both send the stored token, show
 * loading from subscribe to doFinally and tie disposal to the lifecycle owner. Neither method
 * reads the other's result, so they can be called in either order.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.StudentKaoQingRsp;
import com.obleno.zxzz.bean.response.StudentKaoQingTingJiRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class StudentKaoQingViewModel extends BaseViewModel {

    private MutableLiveData<StudentKaoQingRsp> liveData;
    private MutableLiveData<StudentKaoQingTingJiRsp> tongJiLiveData;

    public StudentKaoQingViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<StudentKaoQingRsp> getLiveData(){
        if(liveData==null){
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLiveData(StudentKaoQingRsp rsp){
        getLiveData().setValue(rsp);
    }

    public MutableLiveData<StudentKaoQingTingJiRsp> getTongJiLiveData(){
        if(tongJiLiveData==null){
            tongJiLiveData = new MutableLiveData<>();
        }
        return tongJiLiveData;
    }

    public void setTongJiLiveData(StudentKaoQingTingJiRsp studentKaoQingTingJiRsp){
        getTongJiLiveData().setValue(studentKaoQingTingJiRsp);
    }

    /**
     * The date parameter is sent under the key attendanceDate, whereas kaoQingTongJi sends the
     * same kind of value as studentAttendanceDate.
     */
    public void studentKaoQing(LifecycleOwner lifecycleOwner,String classId,
                               String studentAttendanceDate,
                               String time,
                               int page,int size){
        // Loading is shown from subscribe until doFinally. The answer is published; a network error
        // is shown as a toast.
        RxHttp.postJson("mobile/studentAttendance/query")
                .addHeader("Content-Type","application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("classId",classId)
                .add("attendanceDate",studentAttendanceDate)
                .add("time",time)
                .add("page",page)
                .add("size",size)
                .asObject(StudentKaoQingRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(() -> finish())
                .as(RxLife.as(lifecycleOwner))
                .subscribe(rsp -> {
                    // errCode is not checked here. Any parsed response, including one that carries
                    // a server error code, is published as it is and finishWithResultOk is not
                    // called, so observers receive error replies too.
                    setLiveData(rsp);
                },throwable -> {
                    showToast(throwable.getMessage());
                });
    }

    /**
     * Takes no page or size, so the count body carries only classId, studentAttendanceDate and
     * time.
     */
    public void kaoQingTongJi(LifecycleOwner lifecycleOwner,String classId,
                               String studentAttendanceDate,
                               String time){
        RxHttp.postJson("mobile/studentAttendance/count")
                .addHeader("Content-Type","application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("classId",classId)
                .add("studentAttendanceDate",studentAttendanceDate)
                .add("time",time)
                .asObject(StudentKaoQingTingJiRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(() -> finish())
                .as(RxLife.as(lifecycleOwner))
                .subscribe(rsp -> {
                    // Here errCode 0 is required before publishing; other codes show errMsg and
                    // leave the previous counts in place.
                    if(rsp.getErrCode()==0){
                        finishWithResultOk();
                        setTongJiLiveData(rsp);
                    }else
                    {
                        showToast(rsp.getErrMsg());
                    }
                },throwable -> {
                    showToast(throwable.getMessage());
                });
    }
}
