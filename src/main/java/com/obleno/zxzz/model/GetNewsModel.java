/*
 * Builds the news query and lets DataRequest.send add the token and JSON header, switch to the
 * main thread and parse the answer.
 */
package com.obleno.zxzz.model;

import com.obleno.zxzz.bean.request.NewsRequest;
import com.obleno.zxzz.bean.response.NewsResponse;
import com.obleno.zxzz.callback.MVPCallBack;

import rxhttp.wrapper.param.RxHttp;

/**
 * Asks for a page of an area's news.
 */
public class GetNewsModel {
    public void getNewsList(NewsRequest request, MVPCallBack<NewsResponse> callBack) {
        // The callback gets the answer's data field read as NewsResponse, not the whole answer.
        DataRequest.send(RxHttp.postJson("mobile/news/list")
                .add("pageNum", request.getPageNum())
                .add("pageSize", request.getPageSize())
                .add("newsTitle", request.getNewsTitle())
                .add("areaCode", request.getAreaCode()), NewsResponse.class, callBack);
    }
}
