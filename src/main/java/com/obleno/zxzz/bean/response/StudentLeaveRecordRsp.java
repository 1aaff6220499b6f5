/*
 * Wraps one leave in the errCode and errMsg envelope; its data adds the reason and the approver's
 * remark to a list row's fields but carries no id. StudentApprovalDetial extends this class
 * without any change.
 */
package com.obleno.zxzz.bean.response;

/**
 * One student leave; state 0 pending, 1 approved, 2 rejected.
 */
public class StudentLeaveRecordRsp {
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
        private String studentName;
        private String leaveStartTime;
        private String leaveEndTime;
        private String leaveReason;
        private int state;
        /**
         * remark sits beside state, and nothing here ties it to state 1 or 2, so it may be null on
         * a pending leave.
         */
        private String remark;

        public String getStudentName() {
            return studentName;
        }

        public String getLeaveStartTime() {
            return leaveStartTime;
        }

        public String getLeaveEndTime() {
            return leaveEndTime;
        }

        public String getLeaveReason() {
            return leaveReason;
        }

        public int getState() {
            return state;
        }

        public String getRemark() {
            return remark;
        }
    }
}
