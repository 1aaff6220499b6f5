package com.obleno.zxzz.bean.request;

/**
 * One course of a class's schedule.
 */
public class ClassCourseDetialRQ {
    private String courseId;

    public ClassCourseDetialRQ(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseId() {
        return courseId;
    }
}
