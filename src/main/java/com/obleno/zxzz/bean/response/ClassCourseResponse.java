/*
 * Read-only week view of a timetable, nested three deep: data holds the week numbers and a list of
 * days, each day holds its courses, and each course names its section, subject and teacher.
 * Callers walk data, then days, then courses; every list can be null, since no code here assigns
 * them.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * A class's schedule for one week of the term: the week shown, the current week, the term's week
 * count, and the days with their courses.
 */
public class ClassCourseResponse {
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
        private int week;
        private int nowWeek;
        private int weekCount;
        private List<DayBean> days;

        public int getWeek() {
            return week;
        }

        public int getNowWeek() {
            return nowWeek;
        }

        public int getWeekCount() {
            return weekCount;
        }

        public List<DayBean> getDays() {
            return days;
        }
    }

    /**
     * weekDay 1 is Monday; date is yyyy-MM-dd.
     */
    public static class DayBean {
        private int weekDay;
        private String date;
        /**
         * Each course carries its own section number, so read that field, not the index in this
         * list, to place it.
         */
        private List<CourseBean> courses;

        public int getWeekDay() {
            return weekDay;
        }

        public String getDate() {
            return date;
        }

        public List<CourseBean> getCourses() {
            return courses;
        }
    }

    public static class CourseBean {
        /**
         * The only id in this file; ClassCourseDetialRp has no such id but has the same section,
         * subject and staff fields plus times.
         */
        private String courseId;
        private int section;
        private String subjectName;
        private String staffName;

        public String getCourseId() {
            return courseId;
        }

        public int getSection() {
            return section;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getStaffName() {
            return staffName;
        }
    }
}
