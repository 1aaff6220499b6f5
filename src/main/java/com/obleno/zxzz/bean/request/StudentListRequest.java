/*
 * Request body whose only field is the id of the class to list.
 */
package com.obleno.zxzz.bean.request;

/**
 * Asks for a class's students.
 */
public class StudentListRequest {
    private String classId;

    public StudentListRequest(String classId) {
        this.classId = classId;
    }

    public String getClassId() {
        return classId;
    }
}
