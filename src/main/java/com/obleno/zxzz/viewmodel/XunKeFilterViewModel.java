/*
 * Fetches four option lists for a filter screen, making one request per list, and puts each result
 * in its own lazily created LiveData. getSchool and getWeizhi take no parameters. getNianJi
 * narrows its request by schoolId and getClassList by gradeCode, so a caller can pass an id picked
 * from an earlier list. All four share one pipeline: they send the stored token, deliver on the
 * main thread, bind to the lifecycle and publish only when errCode is 0.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.ClassRsp;
import com.obleno.zxzz.bean.response.NianJiRsp;
import com.obleno.zxzz.bean.response.SchoolRsp;
import com.obleno.zxzz.bean.response.WeizhiRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class XunKeFilterViewModel extends BaseViewModel {
    public XunKeFilterViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Latest school list. It stays unchanged when a later school request fails, so observers keep
     * the old options.
     */
    private MutableLiveData<SchoolRsp> schoolLiveData;
    /**
     * Each getter here creates its LiveData on the first call, so an observer attached before any
     * request still receives later values.
     */
    public MutableLiveData<SchoolRsp> getSchoolLiveData() {
        if (schoolLiveData == null) {
            schoolLiveData = new MutableLiveData<>();
        }
        return schoolLiveData;
    }
    /**
     * setValue must run on the main thread; every request here observes on it before calling these
     * setters.
     */
    public void setSchoolLiveData(SchoolRsp value) {
        getSchoolLiveData().setValue(value);
    }

    /**
     * Latest list from getClassList. Each successful call replaces it as a whole rather than
     * merging into it.
     */
    private MutableLiveData<ClassRsp> classLiveData;
    public MutableLiveData<ClassRsp> getClassLiveData() {
        if (classLiveData == null) {
            classLiveData = new MutableLiveData<>();
        }
        return classLiveData;
    }
    public void setClassLiveData(ClassRsp value) {
        getClassLiveData().setValue(value);
    }

    /**
     * Latest list from getNianJi; a result for a new schoolId overwrites the previous one.
     */
    private MutableLiveData<NianJiRsp> nianJiLiveData;
    public MutableLiveData<NianJiRsp> getNianJiLiveData() {
        if (nianJiLiveData == null) {
            nianJiLiveData = new MutableLiveData<>();
        }
        return nianJiLiveData;
    }
    public void setNianJiLiveData(NianJiRsp value) {
        getNianJiLiveData().setValue(value);
    }

    /**
     * Latest list from getWeizhi, the only request here that uses a mobile path.
     */
    private MutableLiveData<WeizhiRsp> weizhiLiveData;
    public MutableLiveData<WeizhiRsp> getWeizhiLiveData() {
        if (weizhiLiveData == null) {
            weizhiLiveData = new MutableLiveData<>();
        }
        return weizhiLiveData;
    }
    public void setWeizhiLiveData(WeizhiRsp value) {
        getWeizhiLiveData().setValue(value);
    }

    /**
     * Sends no body fields beyond the headers. startLoading fires on subscribe, and finish runs in
     * doFinally, which also runs when the owner's lifecycle disposes the call.
     */
    public void getSchool(LifecycleOwner owner){
        RxHttp.postJson("visualization/school/combox")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .asObject(SchoolRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(rsp -> {
                    if (rsp.getErrCode()==0){
                        finishWithResultOk();
                        setSchoolLiveData(rsp);
                    }else{
                        showToast(rsp.getErrMsg());
                    }

                }, throwable -> showToast(throwable.getMessage()));
    }

    /**
     * schoolId goes into the body under that key. An errCode other than 0 toasts the server
     * message and leaves the grade LiveData as it was.
     */
    public void getNianJi(LifecycleOwner owner,String schoolId){
        RxHttp.postJson("visualization/grade/combox")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("schoolId",schoolId)
                .asObject(NianJiRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(rsp -> {
                    if (rsp.getErrCode()==0){
                        finishWithResultOk();
                        setNianJiLiveData(rsp);
                    }else{
                        showToast(rsp.getErrMsg());
                    }

                }, throwable -> showToast(throwable.getMessage()));
    }

    /**
     * Keyed by gradeCode rather than an id; the class LiveData changes only on errCode 0.
     */
    public void getClassList(LifecycleOwner owner,String gradeCode){
        RxHttp.postJson("visualization/class/combox")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("gradeCode",gradeCode)
                .asObject(ClassRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(rsp -> {
                    if (rsp.getErrCode()==0){
                        finishWithResultOk();
                        setClassLiveData(rsp);
                    }else{
                        showToast(rsp.getErrMsg());
                    }

                }, throwable -> showToast(throwable.getMessage()));
    }

    /**
     * Takes no filter input; both the success path and the failure path end in finish through
     * doFinally.
     */
    public void getWeizhi(LifecycleOwner owner){
        RxHttp.postJson("mobile/space/list")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .asObject(WeizhiRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(rsp -> {
                    if (rsp.getErrCode()==0){
                        finishWithResultOk();
                        setWeizhiLiveData(rsp);
                    }else{
                        showToast(rsp.getErrMsg());
                    }

                }, throwable -> showToast(throwable.getMessage()));
    }
}
