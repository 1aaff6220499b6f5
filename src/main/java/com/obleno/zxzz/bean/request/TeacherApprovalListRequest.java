package com.obleno.zxzz.bean.request;

import java.util.List;

/**
 * A page of the leave applications to approve, in the given approval states (0 pending,
 * 1 approved, 2 rejected).
 */
public class TeacherApprovalListRequest {
    private int page;
    private int size;
    private List<Integer> approvalState;

    public TeacherApprovalListRequest(int page, int size, List<Integer> approvalState) {
        this.page = page;
        this.size = size;
        this.approvalState = approvalState;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public List<Integer> getApprovalState() {
        return approvalState;
    }
}
