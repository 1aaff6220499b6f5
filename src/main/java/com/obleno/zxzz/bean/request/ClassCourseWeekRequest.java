package com.obleno.zxzz.bean.request;

/**
 * A class's courses in a chosen week (1-based).
 */
public class ClassCourseWeekRequest {
    private String classId;
    private int week;

    public ClassCourseWeekRequest(String classId, int week) {
        this.classId = classId;
        this.week = week;
    }

    public String getClassId() {
        return classId;
    }

    public int getWeek() {
        return week;
    }
}
