package com.obleno.zxzz.model;

import com.obleno.zxzz.bean.request.LastActiveRequest;
import com.obleno.zxzz.bean.response.LastActiveResponse;
import com.obleno.zxzz.callback.MVPCallBack;

import rxhttp.wrapper.param.RxHttp;

/**
 * Asks for the latest activity; its data is null when there is none.
 */
public class LastActiveModel {
    public void getLastActive(LastActiveRequest request, MVPCallBack<LastActiveResponse> callBack) {
        DataRequest.send(RxHttp.postJson("mobile/activity/lastActivity")
                .add("schoolId", request.getSchoolId())
                .add("areaCode", request.getAreaCode()), LastActiveResponse.class, callBack);
    }
}
