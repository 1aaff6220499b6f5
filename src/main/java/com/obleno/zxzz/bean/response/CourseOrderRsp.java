/*
 * Read-only list of one day's courses: an outcome code, a message, then entries joining the
 * section number, start and end times as text, the subject and the teacher; it is
 * ClassCourseDetialRp's data shape without className, held in a list.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * A class's courses on one date, in section order (mobile/courseOrder/select).
 */
public class CourseOrderRsp {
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
         * Nothing in this class sorts; the list keeps the order it was filled in.
         */
        private int section;
        private String startTime;
        private String endTime;
        private String subjectName;
        private String staffName;

        public int getSection() {
            return section;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getStaffName() {
            return staffName;
        }
    }
}
