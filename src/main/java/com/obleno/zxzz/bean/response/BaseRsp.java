package com.obleno.zxzz.bean.response;

/**
 * The server's answer without data: errCode 0 is success, else errMsg says why.
 */
public class BaseRsp {
    private int errCode;
    private String errMsg;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
