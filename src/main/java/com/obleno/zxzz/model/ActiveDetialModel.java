/*
 * Asks for one activity by id, handing the request, the response type and the callback to
 * DataRequest.send.
 */
package com.obleno.zxzz.model;

import com.obleno.zxzz.bean.request.ActiveDetialRequest;
import com.obleno.zxzz.bean.response.ActiveDetialResponse;
import com.obleno.zxzz.callback.MVPCallBack;

import rxhttp.wrapper.param.RxHttp;

/**
 * Asks for one activity by id.
 */
public class ActiveDetialModel {
    public void getActiveDetial(ActiveDetialRequest request, MVPCallBack<ActiveDetialResponse> callBack) {
        // The activity id goes in the JSON body as activityId.
        DataRequest.send(RxHttp.postJson("mobile/activity/details")
                .add("activityId", request.getActivityId()), ActiveDetialResponse.class, callBack);
    }
}
