/*
 * Parses the answer naming who approves a leave-class or change-class application. data holds only
 * the approver's staff name, next to the usual errCode and errMsg.
 */
package com.obleno.zxzz.bean.response;

/**
 * Who approves a leave-class or change-class application.
 */
public class ApproverRsp {
    private int errCode;
    private String errMsg;
    private DataBean data;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String staffName;

        public String getStaffName() {
            return staffName;
        }
    }
}
