/*
 * Lists guardian certification requests in the errCode and errMsg envelope. Each DataBean joins
 * the parent's name, phone and relation to a student, with the review state and a reason;
 * ReviewParentDetailRsp reuses this DataBean for a single request.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * Parents asking to be certified as a student's guardian; state 0 pending, 1 passed, 2 failed.
 */
public class ReviewParentRsp {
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
         * sysUserStudentId is the row's only id field, so it alone can pick out one request.
         */
        private String sysUserStudentId;
        private String parentName;
        private String parentPhone;
        private String relation;
        private String studentName;
        private int state;
        /**
         * reason is a free string kept beside the state, and nothing here ties it to state 2.
         */
        private String reason;

        public String getSysUserStudentId() {
            return sysUserStudentId;
        }

        public String getParentName() {
            return parentName;
        }

        public String getParentPhone() {
            return parentPhone;
        }

        public String getRelation() {
            return relation;
        }

        public String getStudentName() {
            return studentName;
        }

        public int getState() {
            return state;
        }

        public String getReason() {
            return reason;
        }
    }
}
