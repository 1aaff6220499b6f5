/*
 * Holds one parsed page of exam marks as flat rows, one DataBean per student and subject, with
 * errCode and errMsg giving the outcome. A student with several subjects appears in several rows.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * One page of an exam's marks: each student's mark in each subject.
 */
public class TeacherExamDetailRsp {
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
        private String studentName;
        private String subjectName;
        /**
         * The mark is text, so it is shown as sent; any sum or average would have to parse it
         * first.
         */
        private String score;

        public String getStudentName() {
            return studentName;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getScore() {
            return score;
        }
    }
}
