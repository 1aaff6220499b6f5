/*
 * Parses the answer for one make-up card application. data holds the applicant's name, the make-up
 * date, the time slot name, the reason, and the approver's name, approval state and remark. Every
 * field arrives from the server and has only a getter, so the object is read-only once parsed.
 */
package com.obleno.zxzz.bean.response;

/**
 * One make-up card application.
 */
public class BuKaDetialRsp {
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
        /**
         * A string as sent by the server; no date parsing happens in this class.
         */
        private String supplementaryDate;
        private String timeName;
        private String reason;
        private String approverName;
        /**
         * Stored as an int code; this class defines no meaning for its values.
         */
        private int approvalState;
        private String staffApprovalRemark;

        public String getStaffName() {
            return staffName;
        }

        public String getSupplementaryDate() {
            return supplementaryDate;
        }

        public String getTimeName() {
            return timeName;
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

        public String getStaffApprovalRemark() {
            return staffApprovalRemark;
        }
    }
}
