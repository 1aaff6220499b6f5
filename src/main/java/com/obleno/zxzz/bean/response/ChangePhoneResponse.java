package com.obleno.zxzz.bean.response;

/**
 * The server's answer to a phone change.
 */
public class ChangePhoneResponse {
    private int errCode;
    private String errMsg;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
