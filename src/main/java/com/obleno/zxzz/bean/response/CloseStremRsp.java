package com.obleno.zxzz.bean.response;

/**
 * The server's answer to closing a live stream.
 */
public class CloseStremRsp {
    private int errCode;
    private String errMsg;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
