package com.obleno.zxzz.model;

import com.obleno.zxzz.bean.request.GongGaoRequest;
import com.obleno.zxzz.bean.response.GongGaoResponse;
import com.obleno.zxzz.callback.MVPCallBack;

/**
 * Asks for a page of notices, as FirstViewModel reads them.
 */
public class GetGongGaoModel {
    public void getGongGao(GongGaoRequest request, MVPCallBack<GongGaoResponse> callBack) {
        DataRequest.send(GongGaoListModel.request(request), GongGaoResponse.class, callBack);
    }
}
