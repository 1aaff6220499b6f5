/*
 * Loads one page of class-change requests to be approved and publishes it through a single
 * LiveData. The request goes over RxHttp with the stored Token as Authorization and page, size,
 * changeType and state in the JSON body. startLoading runs on subscribe and finish runs in
 * doFinally, and the subscription is tied to the caller's lifecycle. Each call replaces the
 * LiveData value, so results are not accumulated across pages.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obleno.zxzz.bean.response.ApprovalReturnShiftRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class ApprovalReturnShiftViewModel extends BaseViewModel {

    private MutableLiveData<ApprovalReturnShiftRsp> liveData;

    public ApprovalReturnShiftViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<ApprovalReturnShiftRsp> getLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLiveData(ApprovalReturnShiftRsp response) {
        getLiveData().setValue(response);
    }

    /**
     * page and size are sent unchanged. changeType is a list, and state is a boxed Integer, so
     * callers can pass null for it.
     */
    public void getApprovalList(LifecycleOwner lifecycleOwner, int page, int size, List<Integer> changeType, Integer state) {
        RxHttp.postJson("mobile/leaveClass/approver/list")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token")) //header 传参
                .add("page", page)
                .add("size", size)
                .add("changeType", changeType)
                .add("state", state)

                .asObject(ApprovalReturnShiftRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading())
                .doFinally(this::finish)
                .as(RxLife.as(lifecycleOwner))
                .subscribe(response -> {
                    // Only errCode 0 publishes the page; other codes show the server message.
                    if (response.getErrCode() == 0) {
                        finishWithResultOk();
                        // The new page overwrites the previous value, so an observer that needs
                        // several pages must join them itself.
                        setLiveData(response);
                    } else {
                        showToast(response.getErrMsg());
                    }
                }, throwable -> {
                    // Errors bypass showToast and use ToastUtils with a "" prefix, so a throwable
                    // without a message shows the text "null".
                    ToastUtils.showShort("" + throwable.getMessage());

                });
    }
}
