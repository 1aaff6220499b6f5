/*
 * Loads publisher details and submits publisher info through two model classes, publishing each
 * result on its own lazily created LiveData. Both methods follow one pattern: startLoading, a call
 * on a new model with an MVPCallBack, then finishWithResultOk and the matching setter on success.
 * onFail and onError show a toast, and onComplete calls finish. The request is not built here; how
 * it is sent is left to PublisherDetialModel and PublishInfoModel.
 */
package com.obleno.zxzz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.obleno.zxzz.bean.request.PublishDetialRequest;
import com.obleno.zxzz.bean.request.PublisherInfoRequest;
import com.obleno.zxzz.bean.response.PublisherDetialRsp;
import com.obleno.zxzz.bean.response.PublisherInfoRsp;
import com.obleno.zxzz.callback.MVPCallBack;
import com.obleno.zxzz.http.BaseViewModel;
import com.obleno.zxzz.model.PublishInfoModel;
import com.obleno.zxzz.model.PublisherDetialModel;

public class PublisherDetialViewModel extends BaseViewModel {
    private MutableLiveData<PublisherDetialRsp> liveData;
    /**
     * Kept separate from liveData, so an info submit never triggers observers of the detail
     * result.
     */
    private MutableLiveData<PublisherInfoRsp>infoLiveData;

    public MutableLiveData<PublisherInfoRsp> getInfoLiveData() {
        if (infoLiveData==null)
        {
            infoLiveData=new MutableLiveData<>();
        }
        return infoLiveData;
    }

    public void setInfoLiveData(PublisherInfoRsp publisherInfoRsp) {
        getInfoLiveData().setValue(publisherInfoRsp);
    }

    public PublisherDetialViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<PublisherDetialRsp> getLiveData() {
        if (liveData==null)
        {
            liveData=new MutableLiveData<>();
        }
        return liveData;
    }

    public void setLiveData(PublisherDetialRsp publisherDetialRsp) {
        getLiveData().setValue(publisherDetialRsp);
    }
    public void publishDetial(PublishDetialRequest request){
        startLoading();
        // Each call builds a new PublisherDetialModel, so nothing carries over between requests.
        // If the model never calls onComplete, finish is never reached and the loading state
        // started above stays on.
        new PublisherDetialModel().publishDetial(request, new MVPCallBack<PublisherDetialRsp>() {
            @Override
            public void onSuccess(PublisherDetialRsp publisherDetialRsp) {
                finishWithResultOk();
                setLiveData(publisherDetialRsp);
            }

            @Override
            public void onFail(String errorMsg) {
                showToast(errorMsg);
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }

            @Override
            public void onComplete() {
                finish();
            }
        });


    }
    //发布信息
    public void publisherInfo(PublisherInfoRequest infoRequest){
        startLoading();
        // The result goes to infoLiveData through setInfoLiveData, not to liveData. A failed
        // submit only shows a toast and leaves infoLiveData unchanged.
        new PublishInfoModel().publishInfo(infoRequest, new MVPCallBack<PublisherInfoRsp>() {
            @Override
            public void onSuccess(PublisherInfoRsp publisherInfoRsp) {
                finishWithResultOk();
                setInfoLiveData(publisherInfoRsp);
            }

            @Override
            public void onFail(String errorMsg) {
                showToast(errorMsg);
            }

            @Override
            public void onError(String error) {

                showToast(error);
            }

            @Override
            public void onComplete() {
                finish();
            }
        });
    }
}
