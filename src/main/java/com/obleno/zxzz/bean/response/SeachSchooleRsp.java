/*
 * Wraps the school search result in the errCode and errMsg envelope, with each row holding a
 * schoolId and a schoolName.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * The answer to a school search: every school.
 */
public class SeachSchooleRsp {
    private int errCode;
    private String errMsg;
    private List<DataBean> data;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    /**
     * This is null rather than empty when the list was never filled, so check it before looping.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String schoolId;
        private String schoolName;

        public String getSchoolId() {
            return schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }
    }
}
