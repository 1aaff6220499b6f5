/*
 * Lists the parent's student leaves in the errCode and errMsg envelope; the rows match
 * StudentLeaveListRsp rows with a leaveReason added.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * A page of the signed-in parent's student leaves; state 0 pending, 1 approved, 2 rejected.
 */
public class SutdentLeaveRsp {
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

    public static class DataBean {
        /**
         * This is the row's only id field.
         */
        private String studentLeaveId;
        private String studentName;
        /**
         * The times stay strings, as they were received.
         */
        private String leaveStartTime;
        private String leaveEndTime;
        private String leaveReason;
        /**
         * The state is 0, 1 or 2 as listed in the class comment; any other value is kept as it is.
         */
        private int state;

        public String getStudentLeaveId() {
            return studentLeaveId;
        }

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
    }
}
