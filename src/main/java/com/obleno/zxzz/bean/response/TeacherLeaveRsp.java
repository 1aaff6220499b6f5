/*
 * Carries only the outcome of sending a leave application: errCode and errMsg, with no data.
 */
package com.obleno.zxzz.bean.response;

/**
 * Answer to a leave application.
 */
public class TeacherLeaveRsp {
    private int errCode;
    private String errMsg;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
