/*
 * Loads a page of payment orders filtered by a list of payment status codes and publishes each
 * parsed response to a LiveData created on first access. The JSON POST to order/list carries page,
 * size and payStatus with the stored Token as Authorization, is handled on the main thread and is
 * disposed with the given LifecycleOwner.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obleno.zxzz.bean.response.PaymentListRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class PaymentItemViewModel extends BaseViewModel {
    public PaymentItemViewModel(@NonNull Application application) {
        super(application);
    }
    private MutableLiveData<PaymentListRsp> liveData;

    public MutableLiveData<PaymentListRsp> getLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    /**
     * Private, so only getPaymentList can publish a value.
     */
    private void setLiveData(PaymentListRsp rsp) {
        getLiveData().setValue(rsp);
    }

    /**
     * payStatus is added as one body field that holds the whole list.
     */
    public void getPaymentList(LifecycleOwner owner, int page, int size, List<Integer> payStatus) {
        startLoading();
        RxHttp.postJson("order/list")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("page", page)
                .add("size", size)
                .add("payStatus", payStatus)
                .asObject(PaymentListRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        startLoading();
                    }
                })
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(new Consumer<PaymentListRsp>() {
                    @Override
                    public void accept(PaymentListRsp rsp) throws Exception {
                        // No errCode check is made here: any response that parses is passed on, so
                        // observers must inspect the response themselves.
                        finishWithResultOk();
                        setLiveData(rsp);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Uses ToastUtils directly; the empty-string concatenation turns a null
                        // message into the text null instead of throwing.
                        ToastUtils.showShort("" + throwable.getMessage());
                    }
                });
    }

}
