/*
 * Wraps one course change notice in the errCode and errMsg envelope, with its title, class, staff
 * name, creation time and content.
 */
package com.obleno.zxzz.bean.response;

/**
 * One course change notice.
 */
public class TKTZDetialRsp {
    private int errCode;
    private String errMsg;
    /**
     * This stays null when it is never filled, so check getData() before reading the notice.
     */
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
        private String title;
        private String className;
        private String staffName;
        private String createTime;
        /**
         * staffName and content appear only here, not in a TKTZRsp row, so the full text needs
         * this response.
         */
        private String content;

        public String getTitle() {
            return title;
        }

        public String getClassName() {
            return className;
        }

        public String getStaffName() {
            return staffName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }
    }
}
