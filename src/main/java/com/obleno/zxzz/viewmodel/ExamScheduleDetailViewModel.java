/*
 * Queries exam mark details in two ways: a paged staff query by exam item, and a query for one
 * student's exam item. Each query writes to its own LiveData, which is created on first use. Both
 * chains post JSON with the stored token header, parse the reply into a typed bean and switch to
 * the main thread. Each calls startLoading when subscribed and finish in doFinally, and each is
 * disposed with the owner's lifecycle. Neither checks an error code, so every parsed reply is
 * published and only thrown errors reach the toast.
 */
package com.obleno.zxzz.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obleno.zxzz.bean.response.StudentExamScheduleDetailRsp;
import com.obleno.zxzz.bean.response.TeacherExamDetailRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class ExamScheduleDetailViewModel extends BaseViewModel {
    private MutableLiveData<TeacherExamDetailRsp> teacherExamDetailLiveData;
    private MutableLiveData<StudentExamScheduleDetailRsp> childExamDetailLiveData;


    public ExamScheduleDetailViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<TeacherExamDetailRsp> getTeacherExamDetailLiveData() {
        // The LiveData is created on first access, and the setter goes through this getter so it
        // never meets a null field.
        if (teacherExamDetailLiveData == null){
            teacherExamDetailLiveData = new MutableLiveData<>();
        }
        return teacherExamDetailLiveData;
    }

    public void setTeacherExamDetailLiveData(TeacherExamDetailRsp rsp) {
        getTeacherExamDetailLiveData().setValue(rsp);
    }

    public MutableLiveData<StudentExamScheduleDetailRsp> getChildExamDetailLiveData() {
        // Same lazy creation as the staff LiveData, but kept separate, so the staff and student
        // results never overwrite each other.
        if (childExamDetailLiveData == null){
            childExamDetailLiveData = new MutableLiveData<>();
        }
        return childExamDetailLiveData;
    }

    public void setChildExamDetailLiveData(StudentExamScheduleDetailRsp rsp) {
        getChildExamDetailLiveData().setValue(rsp);
    }

    /**
     * page, size and examItemId are sent exactly as given, with no range or null check.
     * startLoading sits in doOnSubscribe, so it runs only when the chain is really subscribed and
     * pairs with the finish in doFinally.
     */
    @SuppressLint("CheckResult")
    public void getTeacherExamDetailList(LifecycleOwner owner, int page, int size, String examItemId){
        RxHttp.postJson("/mobile/StaffMarkDetail")
                .addHeader("Content-Type","application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("page",page)
                .add("size",size)
                .add("examItemId",examItemId) //考试名称id
                .asObject(TeacherExamDetailRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(rsp->{
                    // The reply is published whatever errCode it carries. In the error lambda,
                    // prepending the empty string turns a null exception message into the text
                    // null.
                    finishWithResultOk();
                    setTeacherExamDetailLiveData(rsp);
                },throwable -> ToastUtils.showShort(""+throwable.getMessage()));
    }

    /**
     * The examItenId parameter is sent under the key examItemId, the same key the staff query
     * uses, alongside studentId.
     */
    @SuppressLint("CheckResult")
    public void getChildExamDetailList(LifecycleOwner owner, String studentId, String examItenId){
        RxHttp.postJson("/mobile/StudentMarkDetail")
                .addHeader("Content-Type","application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("studentId",studentId)
                .add("examItemId",examItenId)
                .asObject(StudentExamScheduleDetailRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(rsp->{
                    // As in the staff query, a parsed reply is always published and marked with
                    // finishWithResultOk, and only exceptions lead to a toast.
                    finishWithResultOk();
                    setChildExamDetailLiveData(rsp);
                },throwable -> ToastUtils.showShort(""+throwable.getMessage()));
    }
}
