package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * The clock-in times of a day that a make-up card can be asked for.
 */
public class BukaRsp {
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
        private String staffGroupTimeId;
        private String timeName;

        public String getStaffGroupTimeId() {
            return staffGroupTimeId;
        }

        public String getTimeName() {
            return timeName;
        }
    }
}
