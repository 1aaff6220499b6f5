/*
 * Loads two kinds of activity data, the latest activity and the detail of one activity, and
 * publishes each to its own LiveData for the screen to observe. Each fetch method calls
 * startLoading, then hands the request to a new model object along with an MVPCallBack. On success
 * the callback calls finishWithResultOk and then stores the response. Fail and error messages only
 * go to showToast, and onComplete calls finish. The getters create their LiveData lazily, so the
 * setters and any observer reach the same instance.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obleno.zxzz.bean.request.ActiveDetialRequest;
import com.obleno.zxzz.bean.request.LastActiveRequest;
import com.obleno.zxzz.bean.response.ActiveDetialResponse;
import com.obleno.zxzz.bean.response.LastActiveResponse;
import com.obleno.zxzz.callback.MVPCallBack;
import com.obleno.zxzz.http.BaseViewModel;
import com.obleno.zxzz.model.ActiveDetialModel;
import com.obleno.zxzz.model.LastActiveModel;

public class ActiveInfomationViewModel extends BaseViewModel {

    private MutableLiveData<LastActiveResponse> lastActiveLiveData;
    private MutableLiveData<ActiveDetialResponse> activedetialLiveData;

    public ActiveInfomationViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Created on the first call and returned unchanged afterwards; setLastActiveLiveData goes
     * through this getter too, so an observer attached before any request still receives the
     * value.
     */
    public MutableLiveData<LastActiveResponse> getLastActiveLiveData(){
        if(lastActiveLiveData == null){
            lastActiveLiveData = new MutableLiveData<>();
        }
        return lastActiveLiveData;
    }

    public void setLastActiveLiveData(LastActiveResponse  response){
        getLastActiveLiveData().setValue(response);
    }

    public MutableLiveData<ActiveDetialResponse> getActivedetialLiveData(){
        if(activedetialLiveData == null){
            activedetialLiveData = new MutableLiveData<>();
        }
        return activedetialLiveData;
    }

    public void setActivedetialLiveData(ActiveDetialResponse response){
        getActivedetialLiveData().setValue(response);
    }

    /**
     * Builds a new LastActiveModel on every call, so overlapping calls run independently and, if
     * both succeed, the one that succeeds last leaves its response in the LiveData.
     */
    public void getLastActive(LastActiveRequest lastActiveRequest){
        startLoading();
        new LastActiveModel().getLastActive(lastActiveRequest, new MVPCallBack<LastActiveResponse>() {
            @Override
            public void onSuccess(LastActiveResponse response) {
                finishWithResultOk();
                // The response is published unchanged; a null response would be posted as null.
                setLastActiveLiveData(response);
            }

            // Fail and error are handled alike: a toast only, so the previous LiveData value stays
            // visible to observers.
            @Override
            public void onFail(String msg) {
                showToast(msg);
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }

            @Override
            public void onComplete() {
                finish();
            }
        });
    }

    /**
     * Same sequence as getLastActive, but uses ActiveDetialModel and publishes to
     * activedetialLiveData.
     */
    public void getActiveDetial(ActiveDetialRequest request){
        startLoading();
        new ActiveDetialModel().getActiveDetial(request, new MVPCallBack<ActiveDetialResponse>() {
            @Override
            public void onSuccess(ActiveDetialResponse response) {
                finishWithResultOk();
                setActivedetialLiveData(response);
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }

            @Override
            public void onComplete() {
                finish();
            }
        });
    }
}
