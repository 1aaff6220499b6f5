/*
 * Backs the exam schedule screen with four POST queries and three LiveData fields, each created on
 * first access. They cover the teacher's class list, the children's info, and paged exam lists for
 * either a class or a student. Every chain sends the stored token, parses into its bean, moves to
 * the main thread, calls startLoading on subscription and finish in doFinally, and is bound to the
 * owner's lifecycle. No reply's error code is inspected: each parsed reply is published, and only
 * thrown errors are shown through ToastUtils.
 */
package com.obleno.zxzz.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obleno.zxzz.bean.response.ChildrenInfoRsp;
import com.obleno.zxzz.bean.response.ExamListRsp;
import com.obleno.zxzz.bean.response.TeacherClassRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class ExamScheduleViewModel extends BaseViewModel {

    /**
     * The three LiveData fields stay null until their getter is first called. Each setter reaches
     * its field through its getter, so a set never meets a null field.
     */
    private MutableLiveData<TeacherClassRsp> teacherClassLiveData;
    private MutableLiveData<ChildrenInfoRsp> childrenLiveData;
    /**
     * This field is shared by the teacher and the student exam list queries, as both parse into
     * ExamListRsp.
     */
    private MutableLiveData<ExamListRsp> examRspLiveData;


    public ExamScheduleViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<TeacherClassRsp> getTeacherClassLiveData() {
        if(teacherClassLiveData == null){
            teacherClassLiveData = new MutableLiveData<>();
        }
        return teacherClassLiveData;
    }

    public void setTeacherClassLiveData(TeacherClassRsp rsp) {
        getTeacherClassLiveData().setValue(rsp);
    }

    public MutableLiveData<ChildrenInfoRsp> getChildrenLiveData() {
        if(childrenLiveData == null){
            childrenLiveData = new MutableLiveData<>();
        }
        return childrenLiveData;
    }

    public void setChildrenLiveData(ChildrenInfoRsp rsp) {
        getChildrenLiveData().setValue(rsp);
    }



    public MutableLiveData<ExamListRsp> getExamRspLiveData() {
        if(examRspLiveData == null){
            examRspLiveData = new MutableLiveData<>();
        }
        return examRspLiveData;
    }

    public void setExamRspLiveData(ExamListRsp rsp) {
        getExamRspLiveData().setValue(rsp);
    }

    /**
     * No body fields are added here. Only the token header tells the server which user to answer
     * for.
     */
    @SuppressLint("CheckResult")
    public void getTeacherClass(LifecycleOwner owner){
        RxHttp.postJson("mobile/class/list")
                .addHeader("Content-Type","application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .asObject(TeacherClassRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe( rsp->{
                    // The reply is published even if it reports an error code. In the error
                    // lambda, prepending the empty string shows a null message as the text null.
                    finishWithResultOk();
                    setTeacherClassLiveData(rsp);
                },throwable->ToastUtils.showShort(""+throwable.getMessage()));
    }

    @SuppressLint("CheckResult")
    public void getChildsInfo(LifecycleOwner owner){
        RxHttp.postJson("mobile/children/message")
                .addHeader("Content-Type","application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .asObject(ChildrenInfoRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(rsp -> {
                    finishWithResultOk();
                    setChildrenLiveData(rsp);
                },throwable -> ToastUtils.showShort(""+throwable.getMessage()));
    }



    /**
     * page, size and classId are sent unchecked. The result lands in examRspLiveData.
     */
    @SuppressLint("CheckResult")
    public void getTeacherExamList(LifecycleOwner owner, int page, int size, String classId){
        RxHttp.postJson("/mobile/StaffMarkQuery")
                .addHeader("Content-Type","application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("page",page)
                .add("size",size)
                .add("classId",classId)
                .asObject(ExamListRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(rsp -> {
                    finishWithResultOk();
                    setExamRspLiveData(rsp);
                },throwable -> ToastUtils.showShort(""+throwable.getMessage()));
    }

    /**
     * This query also writes examRspLiveData. If both exam list queries are in flight, whichever
     * reply arrives last is what observers see, and nothing in the value says which query produced
     * it.
     */
    @SuppressLint("CheckResult")
    public void getChildExamList(LifecycleOwner owner, int page, int size, String studentId){
        RxHttp.postJson("/mobile/StudentMarkQuery")
                .addHeader("Content-Type","application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("page",page)
                .add("size",size)
                .add("studentId",studentId)
                .asObject(ExamListRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(rsp -> {
                    finishWithResultOk();
                    // A reply from page 2, for example, replaces page 1 rather than adding to it.
                    // Any paging accumulation has to happen in the observer.
                    setExamRspLiveData(rsp);
                },throwable -> ToastUtils.showShort(""+throwable.getMessage()));
    }
}
