package com.obleno.zxzz.bean.response;

/**
 * The answer to a leave-class or change-class application.
 */
public class StudentReturnShiftApplyRsp {
    private int errCode;
    private String errMsg;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
