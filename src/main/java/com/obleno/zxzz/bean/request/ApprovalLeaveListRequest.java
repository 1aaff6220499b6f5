package com.obleno.zxzz.bean.request;

import java.util.List;

/**
 * Asks for a page of the approver's student leaves in the given states.
 */
public class ApprovalLeaveListRequest {
    private List<Integer> state;
    private int page;
    private int size;

    public ApprovalLeaveListRequest(List<Integer> state, int page, int size) {
        this.state = state;
        this.page = page;
        this.size = size;
    }

    public List<Integer> getState() {
        return state;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }
}
