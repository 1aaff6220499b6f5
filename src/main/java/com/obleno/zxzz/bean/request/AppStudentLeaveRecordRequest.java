/*
 * Request body for a decision on one student leave, carrying the leave id, the decision state and
 * a remark. All three are set once in the constructor and exposed only by getters, so a new
 * decision needs a new object.
 */
package com.obleno.zxzz.bean.request;

/**
 * Approves (state 1) or rejects (state 2) a student leave, with a remark.
 */
public class AppStudentLeaveRecordRequest {
    private String studentLeaveId;
    private int state;
    private String remark;

    public AppStudentLeaveRecordRequest(String studentLeaveId, int state, String remark) {
        this.studentLeaveId = studentLeaveId;
        this.state = state;
        this.remark = remark;
    }

    public String getStudentLeaveId() {
        return studentLeaveId;
    }

    public int getState() {
        return state;
    }

    public String getRemark() {
        return remark;
    }
}
