/*
 * Sends a parent's class-change request, fetches the user's children info and looks up approvers.
 * Each server reply is published through its own lazily created LiveData. Every request puts the
 * token saved under "Token" into the Authorization header and delivers its reply on the main
 * thread. Each request also calls the base class's startLoading on subscribe and finish when the
 * stream ends, and is bound to the caller's LifecycleOwner through RxLife. Screens observe the
 * three getters and call the request methods, and errors surface as short toasts.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obleno.zxzz.bean.response.ApproverRsp;
import com.obleno.zxzz.bean.response.ChildrenInfoRsp;
import com.obleno.zxzz.bean.response.StudentReturnShiftApplyRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class StudentReturnShiftApplyViewModel extends BaseViewModel {

    /**
     * Holds the latest approver lookup result. It is created on first access, so observers and
     * getApprover share one instance.
     */
    private MutableLiveData<ApproverRsp> approverLiveData;

    public MutableLiveData<ApproverRsp> getApproverLiveData() {
        if(approverLiveData==null){
            approverLiveData = new MutableLiveData<>();
        }
        return approverLiveData;
    }

    /**
     * Uses setValue, so it must run on the main thread; getApprover meets this because its reply
     * is observed on the main thread.
     */
    public void setApproverLiveData(ApproverRsp rsp){
        getApproverLiveData().setValue(rsp);
    }

/*
* 学生端接口
* */

    private MutableLiveData<StudentReturnShiftApplyRsp> liveData;

    /**
     * Same lazy pattern as the approver holder. studentAdd fills it only with replies whose
     * errCode is 0.
     */
    public MutableLiveData<StudentReturnShiftApplyRsp>getLiveData(){
        if (liveData==null){
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLiveData(StudentReturnShiftApplyRsp rsp){
        getLiveData().setValue(rsp);
    }

    public StudentReturnShiftApplyViewModel(@NonNull Application application) {
        super(application);
    }

    private MutableLiveData<ChildrenInfoRsp> childrenLiveData;

    /**
     * Receives the children info reply from getChildsInfo unchanged, with no errCode check.
     */
    public MutableLiveData<ChildrenInfoRsp> getChildrenLiveData(){
        if (childrenLiveData==null){
            childrenLiveData=new MutableLiveData<>();
        }
        return childrenLiveData;
    }

    public void setChildrenLiveData(ChildrenInfoRsp rsp){
        getChildrenLiveData().setValue(rsp);
    }

    /**
     * Posts a form with every field, and each entry of the file list is sent as a "files" part;
     * changeType goes as an int. Success is judged by errCode in the body: 0 publishes the reply,
     * any other value toasts errMsg, and a transport failure toasts the exception message.
     */
    public void studentAdd(LifecycleOwner owner,String studentId, String classId, String afterClass, String leaveClassTime, int changeType, String remark,String schoolId,String afterSchool,List<File>files){
        RxHttp.postForm("/leaveClass/parent/add")
                .addHeader("Content-Type","application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("studentId",studentId).add("classId",classId).add("afterClass",afterClass)
                .add("leaveClassTime",leaveClassTime)
                .add("changeType",changeType)
                .add("remark",remark)
                .add("schoolId",schoolId)
                .add("afterSchool",afterSchool)
                .addFile("files",files)
                .asObject(StudentReturnShiftApplyRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(rsp->{
                    // Runs for every parsed reply before the errCode check, so the base class gets
                    // an OK result even when errCode is nonzero.
                    finishWithResultOk();
                    if(rsp.getErrCode()==0){
                        setLiveData(rsp);
                    }else {
                        // Joining with an empty string turns a null errMsg into the text "null"
                        // instead of throwing.
                        ToastUtils.showShort(""+rsp.getErrMsg());
                    }
                },e-> ToastUtils.showShort(""+e.getMessage()));
    }

    /**
     * Sends no body fields, so the reply depends only on the Authorization token.
     */
    public void getChildsInfo(LifecycleOwner owner){
        RxHttp.postJson("mobile/children/message")
                .addHeader("Content-Type","application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .asObject(ChildrenInfoRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(rsp->{
                    finishWithResultOk();
                    setChildrenLiveData(rsp);
                },e-> ToastUtils.showShort(""+e.getMessage()));
    }

    /**
     * Unlike the other two requests, a failure here also closes the passed Activity after the
     * toast, so the screen is closed when no approver reply arrives.
     */
    public void getApprover(LifecycleOwner owner,Activity activity,String classId, int changeType, String afterSchool,String afterClass){
        RxHttp.postJson("leaveClass/parent/getApprover")
                .addHeader("Content-Type","application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("classId",classId)
                .add("changeType",changeType)
                .add("afterSchool",afterSchool)
                .add("afterClass",afterClass)
                .asObject(ApproverRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(approver->{
                    finishWithResultOk();
                    // The approver reply is published without an errCode check.
                    setApproverLiveData(approver);
                },e-> {
                    ToastUtils.showShort(""+e.getMessage());
                    activity.finish();
                });
    }

}
