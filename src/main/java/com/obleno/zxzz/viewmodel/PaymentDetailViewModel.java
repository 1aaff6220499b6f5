/*
 * Fetches one payment order's details from order/detail and requests payment data from toAliPay,
 * both keyed by studentPayLogId and authorized with the stored Token. Each method follows the same
 * pipeline: loading on subscribe, main-thread handling, finish when the stream ends, and disposal
 * with the LifecycleOwner. Results go to two LiveData fields whose setters are private, so only
 * these two requests can publish values while screens can only observe.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.bean.response.AlipayRsp;
import com.obleno.zxzz.bean.response.PaymentDetailRsp;
import com.obleno.zxzz.http.BaseViewModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import rxhttp.wrapper.param.RxHttp;

public class PaymentDetailViewModel extends BaseViewModel {
    public PaymentDetailViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Receives order/detail responses whose errCode is 0.
     */
    private MutableLiveData<PaymentDetailRsp> liveData;

    public MutableLiveData<PaymentDetailRsp> getLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    /**
     * Private, so outside code cannot push a detail value and can only read it through
     * getLiveData.
     */
    private void setLiveData(PaymentDetailRsp response) {
        getLiveData().setValue(response);
    }

    /**
     * Receives toAliPay responses whose errCode is 0, kept separate from the detail data so paying
     * never replaces what the detail screen shows.
     */
    private MutableLiveData<AlipayRsp> aLiPayLiveData;

    public MutableLiveData<AlipayRsp> getALiPayLiveData() {
        if (aLiPayLiveData == null) {
            aLiPayLiveData = new MutableLiveData<>();
        }
        return aLiPayLiveData;
    }

    private void setALiPayLiveData(AlipayRsp response) {
        getALiPayLiveData().setValue(response);
    }

    /**
     * studentPayLogId is the only field in the JSON body.
     */
    public void getPaymentDetail(LifecycleOwner owner, String studentPayLogId) {
        startLoading();
        RxHttp.postJson("order/detail")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("studentPayLogId", studentPayLogId)
                .asObject(PaymentDetailRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        startLoading();
                    }
                })
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(new Consumer<PaymentDetailRsp>() {
                    @Override
                    public void accept(PaymentDetailRsp paymentDetailRsp) throws Exception {
                        // Runs on the main thread because of observeOn; errCode 0 publishes the
                        // detail, while any other code shows errMsg and leaves liveData unchanged.
                        if (paymentDetailRsp.getErrCode() == 0) {
                            finishWithResultOk();
                            setLiveData(paymentDetailRsp);
                        } else {
                            showToast(paymentDetailRsp.getErrMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing failures show the throwable's message.
                        showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * Posts the same studentPayLogId to toAliPay; the caller observes getALiPayLiveData to read
     * the payment data returned on success.
     */
    public void toAliPay(LifecycleOwner owner, String studentPayLogId) {
        startLoading();
        RxHttp.postJson("toAliPay")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", SPUtils.getInstance().getString("Token"))
                .add("studentPayLogId", studentPayLogId)
                .asObject(AlipayRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        startLoading();
                    }
                })
                .doFinally(this::finish)
                .as(RxLife.as(owner))
                .subscribe(new Consumer<AlipayRsp>() {
                    @Override
                    public void accept(AlipayRsp alipayRsp) throws Exception {
                        // errCode 0 publishes to aLiPayLiveData; otherwise errMsg is shown and
                        // nothing is published.
                        if (alipayRsp.getErrCode() == 0 ) {
                            finishWithResultOk();
                            setALiPayLiveData(alipayRsp);
                        } else {
                            showToast(alipayRsp.getErrMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request shows its message, and aLiPayLiveData keeps its last
                        // value.
                        showToast(throwable.getMessage());
                    }
                });
    }

}
