package com.obleno.zxzz.bean.response;

/**
 * The answer to a student leave application.
 */
public class StudentLeaveRsp {
    private int errCode;
    private String errMsg;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
