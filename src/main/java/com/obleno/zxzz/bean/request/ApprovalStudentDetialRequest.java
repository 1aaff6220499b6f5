/*
 * Request body carrying only the id of the student leave whose detail is wanted.
 */
package com.obleno.zxzz.bean.request;

/**
 * Asks for one student leave.
 */
public class ApprovalStudentDetialRequest {
    private String studentLeaveId;

    public ApprovalStudentDetialRequest(String studentLeaveId) {
        this.studentLeaveId = studentLeaveId;
    }

    public String getStudentLeaveId() {
        return studentLeaveId;
    }
}
