/*
 * Builds the notice query once in request() and sends it through DataRequest, which gives the
 * callback the answer's data field as GongGaoListResponse.
 */
package com.obleno.zxzz.model;

import com.obleno.zxzz.bean.request.GongGaoRequest;
import com.obleno.zxzz.bean.response.GongGaoListResponse;
import com.obleno.zxzz.callback.MVPCallBack;

import rxhttp.wrapper.param.RxHttp;

/**
 * Asks for a page of notices.
 */
public class GongGaoListModel {
    public void getGongGaoList(GongGaoRequest request, MVPCallBack<GongGaoListResponse> callBack) {
        DataRequest.send(request(request), GongGaoListResponse.class, callBack);
    }

    /**
     * GetGongGaoModel sends this same request and reads the data as GongGaoResponse, so a change
     * here changes both.
     */
    static RxHttp request(GongGaoRequest request) {
        return RxHttp.postJson("mobile/announcement/list")
                .add("schoolId", request.getSchoolId())
                .add("pageNum", request.getPageNum())
                .add("pageSize", request.getPageSize())
                .add("announcementTitle", request.getAnnouncementTitle())
                .add("areaCode", request.getAreaCode());
    }
}
