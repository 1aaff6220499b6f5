/*
 * Holds no state or requests; it only passes the Application to AndroidViewModel so the
 * framework's factory can construct it.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class PasswordLoginViewModel extends AndroidViewModel {
    public PasswordLoginViewModel(@NonNull Application application) {
        super(application);
    }

}
