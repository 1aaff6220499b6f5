/*
 * Request body for a decision on one leave application, named by timeOffTeacherId, with its
 * approval state and a remark. Values are fixed at construction; nothing here checks that
 * approvalState is 1 or 2.
 */
package com.obleno.zxzz.bean.request;

/**
 * A decision on a leave application: approvalState 1 approves, 2 rejects.
 */
public class ApprovalTeacherRequest {
    private String timeOffTeacherId;
    private int approvalState;
    private String approvalRemark;

    public ApprovalTeacherRequest(String timeOffTeacherId, int approvalState, String approvalRemark) {
        this.timeOffTeacherId = timeOffTeacherId;
        this.approvalState = approvalState;
        this.approvalRemark = approvalRemark;
    }

    public String getTimeOffTeacherId() {
        return timeOffTeacherId;
    }

    public int getApprovalState() {
        return approvalState;
    }

    public String getApprovalRemark() {
        return approvalRemark;
    }
}
