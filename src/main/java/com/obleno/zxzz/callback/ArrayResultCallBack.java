package com.obleno.zxzz.callback;

/**
 * A model's answer to a request for a list: onSuccess (errCode 0) or onFail (the server's message)
 * or onError (no answer), then onComplete.
 */
public interface ArrayResultCallBack<T> {
    void onSuccess(T t);

    void onFail(String reason);

    void onError(String error);

    void onComplete();
}
