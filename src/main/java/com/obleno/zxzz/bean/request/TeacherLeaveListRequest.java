package com.obleno.zxzz.bean.request;

/**
 * A page of the signed-in staff member's leave applications.
 */
public class TeacherLeaveListRequest {
    private int page;
    private int size;

    public TeacherLeaveListRequest(int page, int size) {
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
