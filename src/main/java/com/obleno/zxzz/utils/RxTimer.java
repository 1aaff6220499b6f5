/*
 * Runs a callback on the Android main thread, either once after a delay (timer) or repeatedly at a
 * fixed period (interval). Both methods store their subscription in mDisposable from onSubscribe,
 * and cancel() disposes whatever is stored there. An RxTimer therefore runs one schedule at a
 * time, and callers should call cancel() when they are done with an interval.
 */
package com.obleno.zxzz.utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 使用RxTimer 完成倒计时操作
 */
public class RxTimer {

    /**
     * Holds only the latest subscription; starting timer or interval again stops the one before
     * and replaces it, so cancel() stops whichever is running.
     */
    private Disposable mDisposable;

    /**
     * milliseconds毫秒后执行next操作
     */
    public void timer(long milliseconds, final RxAction rxAction) {
        // Observable.timer emits a single 0L after the delay, so action always receives 0;
        // onComplete then clears the finished subscription.
        Observable.timer(milliseconds, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Disposes the previous schedule before keeping the new handle, so an earlier
                // interval stops ticking.
                cancel();
                mDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                if (rxAction != null) {
                    rxAction.action(aLong);
                }
            }

            @Override
            public void onError(Throwable e) {
                cancel();
            }

            @Override
            public void onComplete() {
                cancel();
            }
        });
    }

    /**
     * 每隔milliseconds毫秒后执行next操作
     */
    public void interval(long milliseconds, final RxAction rxAction) {
        // Values count up from 0, so with 1000 ms the action gets 0 at about 1 s, 1 at 2 s, and so
        // on. The stream never completes, so it stops only through cancel() or a later
        // timer/interval call.
        Observable.interval(milliseconds, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                cancel();
                mDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                if (rxAction != null) {
                    rxAction.action(aLong);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    public void cancel() {
        // Does nothing if nothing was started or the subscription is already disposed, so repeated
        // calls have no further effect.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    public interface RxAction {
        void action(long number);
    }

}
