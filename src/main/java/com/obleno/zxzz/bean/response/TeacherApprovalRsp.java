/*
 * Carries only an approval's outcome; ApprovalTeacherModel treats errCode 0 as success and
 * otherwise passes errMsg to onFail.
 */
package com.obleno.zxzz.bean.response;

/**
 * Answer to a leave approval.
 */
public class TeacherApprovalRsp {
    private int errCode;
    private String errMsg;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
