package com.obleno.zxzz.bean.response;

/**
 * The class list as the homework publishing reads it; here only its code and message are read.
 */
public class PublishHomeWorkSelectClassRsp {
    private int errCode;
    private String errMsg;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
