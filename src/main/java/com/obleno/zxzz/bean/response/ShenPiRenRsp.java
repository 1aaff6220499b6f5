/*
 * Lists leave approvers in the errCode and errMsg envelope; each row pairs a userId with a
 * staffName.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * The leave approvers of the signed-in staff member's organization.
 */
public class ShenPiRenRsp {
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
         * userId is the row's only id field; staffName is plain text that two rows could share.
         */
        private String userId;
        private String staffName;

        public String getUserId() {
            return userId;
        }

        public String getStaffName() {
            return staffName;
        }
    }
}
