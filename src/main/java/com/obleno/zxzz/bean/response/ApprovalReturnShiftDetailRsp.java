/*
 * Holds the server's answer for one leave-class or change-class application. errCode and errMsg
 * carry the status, and data holds the student, the application type, the current and new class
 * names, the reason, the state and the remark.
 */
package com.obleno.zxzz.bean.response;

/**
 * One leave-class or change-class application.
 */
public class ApprovalReturnShiftDetailRsp {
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
        /**
         * Uses the same codes as ApprovalReturnShiftRsp rows: changeType 1 is leave class and 2 is
         * change class, while state 0 is pending, 1 approved and 2 rejected.
         */
        private int changeType;
        private String className;
        private String newClassName;
        private String changeReason;
        private int state;
        private String remark;

        public String getStudentName() {
            return studentName;
        }

        public int getChangeType() {
            return changeType;
        }

        public String getClassName() {
            return className;
        }

        public String getNewClassName() {
            return newClassName;
        }

        public String getChangeReason() {
            return changeReason;
        }

        public int getState() {
            return state;
        }

        public String getRemark() {
            return remark;
        }
    }
}
