/*
 * Wraps a grade list in the errCode and errMsg envelope; each DataBean pairs a gradeCode with its
 * gradeName.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * The grades of a school.
 */
public class NianJiRsp {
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
     * This is null, not empty, when the field was never filled.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String gradeCode;
        private String gradeName;

        public String getGradeCode() {
            return gradeCode;
        }

        public String getGradeName() {
            return gradeName;
        }
    }
}
