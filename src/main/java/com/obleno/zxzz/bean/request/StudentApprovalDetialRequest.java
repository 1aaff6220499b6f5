package com.obleno.zxzz.bean.request;

/**
 * Asks for one handled student leave with its approval.
 */
public class StudentApprovalDetialRequest {
    private String studentLeaveId;

    public StudentApprovalDetialRequest(String studentLeaveId) {
        this.studentLeaveId = studentLeaveId;
    }

    public String getStudentLeaveId() {
        return studentLeaveId;
    }
}
