package com.obleno.zxzz.bean.response;

/**
 * The server's answer to the staff subject query (mobile/staffSubject/select).
 */
public class Subjectrsp {
    private int errCode;
    private Object errMsg;

    public int getErrCode() {
        return errCode;
    }

    public Object getErrMsg() {
        return errMsg;
    }
}
