/*
 * Queries a page of live class entries filtered by school, class, grade, camera type and space,
 * and separately sends a close request for one sipId. Each result goes to its own LiveData only
 * when errCode is 0. The two requests share one pipeline: stored token, main-thread delivery and
 * lifecycle binding. They report failures differently: the list uses showToast, and the close call
 * uses ToastUtils directly.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obleno.zxzz.bean.response.CloseStremRsp;
import com.obleno.zxzz.bean.response.XunKeRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class XunKeViewModel extends BaseViewModel {
    public XunKeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Holds the latest successful list page and is created on first access.
     */
    private MutableLiveData<XunKeRsp> liveData;
    public MutableLiveData<XunKeRsp> getLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }
    public void setLiveData(XunKeRsp value) {
        getLiveData().setValue(value);
    }

    /**
     * Holds the close response so a screen can react once the server accepts the close. It is kept
     * apart from the list so that closing does not clear the list.
     */
    private MutableLiveData<CloseStremRsp> closeLiveData;
    public MutableLiveData<CloseStremRsp> getCloseLiveData() {
        if (closeLiveData == null) {
            closeLiveData = new MutableLiveData<>();
        }
        return closeLiveData;
    }
    public void setCloseLiveData(CloseStremRsp value) {
        getCloseLiveData().setValue(value);
    }

    /**
     * gradeId is sent under the body key gradeID, and the other arguments keep their parameter
     * names. page and size are integers; the remaining arguments are strings passed unchanged.
     */
    public void getXunKeList(LifecycleOwner owner, String schoolId, String classId, String gradeId, String cameraType,
                             String spaceId, int page, int size){
        RxHttp.postJson("mobile/liveClass/query")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("schoolId",schoolId)
                .add("classId",classId)
                .add("gradeID",gradeId)
                .add("cameraType",cameraType)
                .add("spaceId",spaceId)
                .add("page",page)
                .add("size",size)
                .asObject(XunKeRsp.class)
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

    /**
     * Posts to liveClass/out, without the mobile prefix the list query has. On a non-zero errCode
     * or a failure, the message is appended to an empty string before the toast, so a null message
     * appears as null.
     */
    public void closeStrem(LifecycleOwner owner,String sipId){
        RxHttp.postJson("liveClass/out")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("sipId",sipId)
                .asObject(CloseStremRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(rsp -> {
                    if (rsp.getErrCode()==0){
                        finishWithResultOk();
                        setCloseLiveData(rsp);
                }else{
                        ToastUtils.showShort(""+rsp.getErrMsg());
                    }

                }, throwable ->{
                    ToastUtils.showShort(""+throwable.getMessage());

                });
    }
}
