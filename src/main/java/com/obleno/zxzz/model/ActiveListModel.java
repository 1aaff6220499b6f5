/*
 * Asks for one page of a school's activities through DataRequest.send, with the school and paging
 * values in the JSON body.
 */
package com.obleno.zxzz.model;

import com.obleno.zxzz.bean.request.ActiveListRequest;
import com.obleno.zxzz.bean.response.ActiveListResponse;
import com.obleno.zxzz.callback.MVPCallBack;

import rxhttp.wrapper.param.RxHttp;

/**
 * Asks for a page of a school's activities.
 */
public class ActiveListModel {
    public void getActiveList(ActiveListRequest request, MVPCallBack<ActiveListResponse> callBack) {
        // pageNum and pageSize are taken from the request unchanged.
        DataRequest.send(RxHttp.postJson("mobile/activity/list")
                .add("schoolId", request.getSchoolId())
                .add("pageNum", request.getPageNum())
                .add("pageSize", request.getPageSize()), ActiveListResponse.class, callBack);
    }
}
