/*
 * Holds one parsed page of the user's own leave applications, one DataBean each, behind errCode
 * and errMsg. Rows carry no staff name, since every row belongs to the signed-in user.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * One page of the signed-in staff member's leave applications, newest first.
 */
public class TeacherLeaveListRsp {
    private int errCode;
    private String errMsg;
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

    /**
     * One application: its id, its time span as strings, the reason, who approves it and the state
     * code.
     */
    public static class DataBean {
        /**
         * Id of the application; it identifies the same record TeacherLeaveDetialRsp describes in
         * full.
         */
        private String timeOffTeacherId;
        private String startTime;
        private String endTime;
        private String reason;
        private String approverName;
        private int approvalState;

        public String getTimeOffTeacherId() {
            return timeOffTeacherId;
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
    }
}
