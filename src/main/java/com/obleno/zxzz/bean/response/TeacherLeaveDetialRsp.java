/*
 * Holds one parsed leave application as a single DataBean, not a list, behind errCode and errMsg.
 * It adds the reason, the approver and the approver's remark to the fields a list row carries.
 */
package com.obleno.zxzz.bean.response;

/**
 * One leave application.
 */
public class TeacherLeaveDetialRsp {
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
        /**
         * Name of the staff member who applied for the leave.
         */
        private String staffName;
        private String startTime;
        private String endTime;
        private String reason;
        private String approverName;
        /**
         * Approval state as an int code from the server; its meaning is fixed by the server.
         */
        private int approvalState;
        /**
         * The approver's remark, sent together with the decision through approvalRemark in
         * ApprovalTeacherModel.
         */
        private String approvalRemark;

        public String getStaffName() {
            return staffName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getReason() {
            return reason;
        }

        public String getApproverName() {
            return approverName;
        }

        public int getApprovalState() {
            return approvalState;
        }

        public String getApprovalRemark() {
            return approvalRemark;
        }
    }
}
