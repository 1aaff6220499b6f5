/*
 * Read-only detail of one leave: an outcome code, a message and a data object with the student and
 * class names, start and end times as text, the reason, an int state and a remark.
 */
package com.obleno.zxzz.bean.response;

/**
 * One student leave.
 */
public class LeaveDetialRsp {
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
        private String className;
        private String leaveStartTime;
        private String leaveEndTime;
        private String leaveReason;
        /**
         * An int whose meanings are not spelled out here; it reads 0 when never filled, so 0
         * cannot be told apart from a missing value.
         */
        private int state;
        private String remark;

        public String getStudentName() {
            return studentName;
        }

        public String getClassName() {
            return className;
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
