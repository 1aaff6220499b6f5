package com.obleno.zxzz.bean.request;

/**
 * A page of the signed-in parent's student leaves.
 */
public class StudentLeaveListRequest {
    private int page;
    private int size;

    public StudentLeaveListRequest(int page, int size) {
        this.page = page;
        this.size = size;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }
}
