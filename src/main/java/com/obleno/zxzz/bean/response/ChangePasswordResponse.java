package com.obleno.zxzz.bean.response;

/**
 * The server's answer to a password change.
 */
public class ChangePasswordResponse {
    private int errCode;
    private String errMsg;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
