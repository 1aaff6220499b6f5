/*
 * Holds a LiveData for an annex upload response, created lazily and written through setLiveData.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.obleno.zxzz.bean.response.UploadAnnexRsp;
import com.obleno.zxzz.http.BaseViewModel;

import java.io.File;
import java.util.List;

public class UploadAnnexViewModel extends BaseViewModel {

    public UploadAnnexViewModel(@NonNull Application application) {
        super(application);
    }

    private MutableLiveData<UploadAnnexRsp> liveData;
    /**
     * Created on first access, so an observer registered before any value arrives shares the same
     * instance that later setLiveData calls update.
     */
    public MutableLiveData<UploadAnnexRsp> getLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }
    /**
     * Uses setValue, so callers must be on the main thread.
     */
    public void setLiveData(UploadAnnexRsp value) {
        getLiveData().setValue(value);
    }

    public void publish(LifecycleOwner owner, String appModuleCode, String cfgCode, String startDate,
                        String endDate,List<File> files){
    }
}
