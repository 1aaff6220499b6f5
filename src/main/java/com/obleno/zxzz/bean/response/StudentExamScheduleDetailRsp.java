/*
 * Lists one student's exam marks in the errCode and errMsg envelope, with one subjectName and one
 * score per row.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * One student's marks in one exam, a subject a row.
 */
public class StudentExamScheduleDetailRsp {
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
        private String subjectName;
        /**
         * score is a string, so a mark such as 92.5, or one that is not a number, arrives
         * unchanged and must be parsed before any sum.
         */
        private String score;

        public String getSubjectName() {
            return subjectName;
        }

        public String getScore() {
            return score;
        }
    }
}
