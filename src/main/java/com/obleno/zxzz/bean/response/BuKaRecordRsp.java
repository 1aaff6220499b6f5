/*
 * Parses one page of the signed-in staff member's own make-up card applications. data is a list of
 * rows, each with the date, time slot, reason, approver name and approval state. A row holds no id
 * and no applicant name, since every row belongs to the caller.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * One page of the signed-in staff member's make-up card applications, newest first.
 */
public class BuKaRecordRsp {
    private int errCode;
    private String errMsg;
    /**
     * Kept in the order the server sends; this class does no sorting.
     */
    private List<DataBean> data;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String supplementaryDate;
        private String timeName;
        private String reason;
        private String approverName;
        private int approvalState;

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
    }
}
