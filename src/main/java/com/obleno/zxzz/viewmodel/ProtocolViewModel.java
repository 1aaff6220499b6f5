/*
 * A view model that holds only the Application, with no state or requests of its own.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class ProtocolViewModel extends AndroidViewModel {

    public ProtocolViewModel(Application application) {
        super(application);
    }
}
