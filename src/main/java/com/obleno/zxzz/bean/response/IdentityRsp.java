package com.obleno.zxzz.bean.response;

/**
 * The server's answer to an identity switch.
 */
public class IdentityRsp {
    private int errCode;
    private String errMsg;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
