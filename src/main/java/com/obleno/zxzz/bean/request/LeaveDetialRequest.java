/*
 * Request body whose single field is the id of the student leave to show.
 */
package com.obleno.zxzz.bean.request;

/**
 * One student leave.
 */
public class LeaveDetialRequest {
    private String studentLeaveId;

    public LeaveDetialRequest(String studentLeaveId) {
        this.studentLeaveId = studentLeaveId;
    }

    public String getStudentLeaveId() {
        return studentLeaveId;
    }
}
