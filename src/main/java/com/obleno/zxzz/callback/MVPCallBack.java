package com.obleno.zxzz.callback;

/**
 * A model's answer to one request: onSuccess (errCode 0) or onFail (the server's message) or
 * onError (no answer), then onComplete.
 */
public interface MVPCallBack<T> {
    void onSuccess(T t);

    void onFail(String errorMsg);

    void onError(String error);

    void onComplete();
}
