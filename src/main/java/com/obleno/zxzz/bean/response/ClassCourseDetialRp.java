/*
 * Read-only holder of one course: the outcome code and message, then a single data object rather
 * than a list, with class, subject and teacher names plus the section number and its start and end
 * times as strings.
 */
package com.obleno.zxzz.bean.response;

/**
 * One course of a class's schedule, with its section's times.
 */
public class ClassCourseDetialRp {
    private int errCode;
    private String errMsg;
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
        private String className;
        private String subjectName;
        private String staffName;
        /**
         * A plain int, so it reads as 0 when never filled, never null; the same field appears in
         * ClassCourseResponse.CourseBean and CourseOrderRsp.DataBean.
         */
        private int section;
        private String startTime;
        private String endTime;

        public String getClassName() {
            return className;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getStaffName() {
            return staffName;
        }

        public int getSection() {
            return section;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
