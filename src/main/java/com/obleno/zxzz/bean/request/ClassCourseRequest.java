package com.obleno.zxzz.bean.request;

/**
 * A class's courses in the current week.
 */
public class ClassCourseRequest {
    private String classId;

    public ClassCourseRequest(String classId) {
        this.classId = classId;
    }

    public String getClassId() {
        return classId;
    }
}
