package com.obleno.zxzz.bean.response;

/**
 * The answer to a leave asked for on a student's behalf.
 */
public class DaiqingjiaRsp {
    private int errCode;
    private String errMsg;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
