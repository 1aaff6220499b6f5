/*
 * Parses one page of the make-up card applications the signed-in staff member approves. Each row
 * holds the application id, the applicant's name, the date, the time slot and the approval state.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * One page of the make-up card applications the signed-in staff member approves.
 */
public class BuKaShenPiRsp {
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
         * This id, together with staffName, is what these rows carry and BuKaRecordRsp rows lack,
         * since here the applicants are other staff members.
         */
        private String staffSupplementaryCardId;
        private String staffName;
        private String supplementaryDate;
        private String timeName;
        private int approvalState;

        public String getStaffSupplementaryCardId() {
            return staffSupplementaryCardId;
        }

        public String getStaffName() {
            return staffName;
        }

        public String getSupplementaryDate() {
            return supplementaryDate;
        }

        public String getTimeName() {
            return timeName;
        }

        public int getApprovalState() {
            return approvalState;
        }
    }
}
