/*
 * Lists schools in the errCode and errMsg envelope, each as an id and a name.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * The schools the class patrol can look at.
 */
public class SchoolRsp {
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
         * These are the same two fields as a SeachSchooleRsp row, but the classes are separate, so
         * one cannot be passed where the other is wanted.
         */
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
