// Stand-in for RxLife's ObservableLife (library not served): an Observable whose subscription ends with its owner's lifecycle.
package com.rxjava.rxlife;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Watches the owner's lifecycle (from the main thread) while the subscription runs, and disposes
 * it on ON_DESTROY; an owner already destroyed disposes it at once.
 */
public final class ObservableLife<T> implements LifecycleEventObserver {
    private final Observable<T> upstream;
    private final Lifecycle lifecycle;
    private Disposable disposable;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.lifecycle = owner.getLifecycle();
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        disposable = upstream.doFinally(() -> onMain(() -> lifecycle.removeObserver(this)))
                .subscribe(onNext, onError);
        onMain(() -> {
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                disposable.dispose();
            } else if (!disposable.isDisposed()) {
                lifecycle.addObserver(this);
            }
        });
        return disposable;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) disposable.dispose();
    }

    private static void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            AndroidSchedulers.mainThread().scheduleDirect(action);
        }
    }
}
