package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * The titles of an area's latest notices, newest first.
 */
public class LastGongGaoRsp {
    private int errCode;
    private String errMsg;
    private List<String> data;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public List<String> getData() {
        return data;
    }
}
