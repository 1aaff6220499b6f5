/*
 * Declares a view model that holds no state and makes no requests beyond what its base class
 * supplies.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obleno.zxzz.http.BaseViewModel;

public class ThirdViewModel extends BaseViewModel {
    public ThirdViewModel(@NonNull Application application) {
        super(application);
    }
}
