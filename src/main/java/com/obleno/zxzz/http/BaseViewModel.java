/*
 * Gives screens two LiveData streams: uiState, which carries LOADING, FINISH or EMPTY, and toast,
 * which carries message text. Every setter goes through send, so it can be called from any thread.
 */
package com.obleno.zxzz.http;

import android.app.Application;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * View model of a request-making screen. Its loading, finish, toast and empty signals reach the
 * screen that owns it (BaseActivity / BaseFragment observe them).
 */
public class BaseViewModel extends AndroidViewModel {
    /**
     * Values carried by uiState; the observing screen decides how each one is shown.
     */
    public static final int LOADING = 0;
    public static final int FINISH = 1;
    public static final int EMPTY = 2;
    private final MutableLiveData<Integer> uiState = new MutableLiveData<>();
    private final MutableLiveData<String> toast = new MutableLiveData<>();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Integer> getUiState() {
        return uiState;
    }

    public MutableLiveData<String> getToast() {
        return toast;
    }

    public void startLoading() {
        send(uiState, LOADING);
    }

    public void finish() {
        send(uiState, FINISH);
    }

    /**
     * Sends the same FINISH value as finish.
     */
    public void finishWithResultOk() {
        send(uiState, FINISH);
    }

    public void emptyData() {
        send(uiState, EMPTY);
    }

    public void showToast(String msg) {
        send(toast, msg);
    }

    /**
     * setValue delivers right away but may only be called on the main thread, so other threads use
     * postValue. Posted values are delivered later, and if several are posted before delivery only
     * the last arrives: a LOADING followed quickly by FINISH from a worker thread may show only
     * FINISH.
     */
    private static <T> void send(MutableLiveData<T> data, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }
}
