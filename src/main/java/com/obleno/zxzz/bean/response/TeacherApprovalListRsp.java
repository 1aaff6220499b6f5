/*
 * Holds one parsed page of leave applications for approval, one DataBean each, with errCode and
 * errMsg giving the outcome of the call. It has no setters, so its fields are filled only when the
 * JSON answer is parsed.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * One page of the leave applications the signed-in staff member approves.
 */
public class TeacherApprovalListRsp {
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
     * One application row; start and end times stay as the server's strings and are never parsed
     * here.
     */
    public static class DataBean {
        /**
         * The application's id, the same value ApprovalTeacherModel sends as timeOffTeacherId when
         * a decision is made.
         */
        private String timeOffTeacherId;
        private String staffName;
        private String startTime;
        private String endTime;
        private int approvalState;

        public String getTimeOffTeacherId() {
            return timeOffTeacherId;
        }

        public String getStaffName() {
            return staffName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getApprovalState() {
            return approvalState;
        }
    }
}
