/*
 * Publishes homework and video-record entries and deletes videos, each result going to its own
 * lazily created LiveData. publishHomeWork passes a map of named okhttp RequestBody parts to
 * PublishHomeWorkModel and reacts through MVPCallBack, calling finish in onComplete. The other
 * three methods call the server directly with RxHttp, observe on the main thread, and end with
 * finish through doFinally. RecordVideo and publishHomeWork both write to liveData, so one
 * observer sees results from either path. RecordVideo and Record publish only when getErrCode() is
 * 0 and otherwise show the server message, while deleteVideo publishes any parsed response.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.DeleteVideoRsp;
import com.obleno.zxzz.bean.response.PublishHomeWorkRsp;
import com.obleno.zxzz.bean.response.RecordRsp;
import com.obleno.zxzz.callback.MVPCallBack;
import com.obleno.zxzz.http.BaseViewModel;
import com.obleno.zxzz.model.PublishHomeWorkModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

import okhttp3.RequestBody;

import rxhttp.wrapper.param.RxHttp;

public class PublishHomeWorkViewModle extends BaseViewModel {
    private MutableLiveData<PublishHomeWorkRsp> liveData;
    private MutableLiveData<RecordRsp>recordRspMutableLiveData;
    private MutableLiveData<DeleteVideoRsp> deleteVideoRspMutableLiveData;

    public MutableLiveData<DeleteVideoRsp> getDeleteVideoRspMutableLiveData() {
        if (deleteVideoRspMutableLiveData==null)
        {
            deleteVideoRspMutableLiveData=new MutableLiveData<>();
        }
        return deleteVideoRspMutableLiveData;
    }

    /**
     * Public, so code outside the view model can push a value to the same observers that
     * deleteVideo feeds.
     */
    public void setDeleteVideoRspMutableLiveData(DeleteVideoRsp deleteVideoRsp) {
        getDeleteVideoRspMutableLiveData().setValue(deleteVideoRsp);
    }

    public PublishHomeWorkViewModle(Application application) {
        super(application);
    }

    public MutableLiveData<PublishHomeWorkRsp> getLiveData() {
        if (liveData==null)
        {
            liveData=new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLiveData(PublishHomeWorkRsp publishHomeWorkRsp) {
        getLiveData().setValue(publishHomeWorkRsp);
    }

    public MutableLiveData<RecordRsp> getRecordRspMutableLiveData() {
        if (recordRspMutableLiveData==null){
            recordRspMutableLiveData=new MutableLiveData<>();
        }
        return recordRspMutableLiveData;
    }

    public void setRecordRspMutableLiveData(RecordRsp recordRsp) {
        getRecordRspMutableLiveData().setValue(recordRsp);
    }

    //发布作业
    public void publishHomeWork(HashMap<String,RequestBody>params){
        startLoading();
        // A new model per call keeps no state between publishes. Success publishes to liveData,
        // while onFail and onError only show a toast. The loading state ends only when the model
        // calls onComplete, because finish is called nowhere else here.
        new PublishHomeWorkModel().publishHomeWork(params, new MVPCallBack<PublishHomeWorkRsp>() {
            @Override
            public void onSuccess(PublishHomeWorkRsp publishHomeWorkRsp) {
                finishWithResultOk();
                setLiveData(publishHomeWorkRsp);

            }

            @Override
            public void onFail(String errorMsg) {
                showToast(errorMsg);
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }

            @Override
            public void onComplete() {

                finish();
            }
        });

    }


    /**
     * Posts JSON to the publishing endpoint and reuses the PublishHomeWorkRsp LiveData, so
     * observers of getLiveData() also receive this result. The key of the exchange type is spelled
     * exChangeType.
     */
    public void RecordVideo(LifecycleOwner owner, String subject, String content, int currentClasstypeInfo) {
        // This chain has no doOnSubscribe, so startLoading runs only here, once, before the
        // request is built.
        startLoading();

        RxHttp.postJson("mobile/exchangeOperation/publishing")
                .addHeader("Content-Type","application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("subject",subject)
                .add("content",content)
                .add("exChangeType",currentClasstypeInfo)
                .asObject(PublishHomeWorkRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::finish)
                .as(RxLife.asOnMain(owner))
                .subscribe(publishHomeWorkRsp -> {
                    // An error code of 0 means success. With any other code, for example 1, the
                    // response's errMsg is shown as a toast, liveData keeps its old value, and
                    // finish still runs through doFinally.
                    if (publishHomeWorkRsp.getErrCode()==0){
                        finishWithResultOk();
                        setLiveData(publishHomeWorkRsp);

                    }else {
                        showToast(publishHomeWorkRsp.getErrMsg());
                    }

                }, throwable -> {

                    showToast(throwable.getMessage());

                });

    }

    /**
     * Posts to the same publishing path as RecordVideo, but as a form and with the key spelled
     * exchangeType. It sends the class id, the record date and the course order, and publishes to
     * recordRspMutableLiveData instead of liveData.
     */
    public void Record(LifecycleOwner owner, String classId, int exchangeType, String videoRecordDate, int videoCourseOrder) {

        RxHttp.postForm("mobile/exchangeOperation/publishing")
                .addHeader("Content-Type","application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("classId",classId)//班级id
                .add("exchangeType",exchangeType)//类型
                .add("videoRecordDate",videoRecordDate)//视频添加日期
                .add("videoCourseOrder",videoCourseOrder)//视频课程顺序(第n节课)
                .asObject(RecordRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)//请求结束回调
                .as(RxLife.as(owner))//感知生命周期
                .subscribe(recordRsp -> {
                    // Same rule as RecordVideo: only an error code of 0 publishes; any other code
                    // shows errMsg and leaves recordRspMutableLiveData unchanged.
                    if (recordRsp.getErrCode()==0){
                        finishWithResultOk();
                        setRecordRspMutableLiveData(recordRsp);
                    }else {
                        showToast(recordRsp.getErrMsg());
                    }

                }, throwable -> {

                    showToast(throwable.getMessage());
                });


    }

    /**
     * There is no error code check here, so any parsed response, including one the server marks as
     * failed, reaches deleteVideoRspMutableLiveData. Observers must inspect it themselves.
     */
    public void deleteVideo(LifecycleOwner owner, String videoRecordId) {
        RxHttp.postJson("mobile/video/delete")
                .addHeader("Content-Type","application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("videoRecordId",videoRecordId)
                .asObject(DeleteVideoRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)//请求结束回调
                .as(RxLife.as(owner))//感知生命周期
                .subscribe(deleteVideoRsp -> {
                    finishWithResultOk();
                    setDeleteVideoRspMutableLiveData(deleteVideoRsp);
                }, throwable -> {

                    showToast(throwable.getMessage());
                });
    }


}
