package com.obleno.zxzz.bean.response;

/**
 * The answer to approving or rejecting a student's leave.
 */
public class ApprovalStudentLeaveRecord {
    private int errCode;
    private String errMsg;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
