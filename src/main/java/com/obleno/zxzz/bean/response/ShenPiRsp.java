package com.obleno.zxzz.bean.response;

/**
 * Answer to a make-up card approval.
 */
public class ShenPiRsp {
    private int errCode;
    private String errMsg;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
