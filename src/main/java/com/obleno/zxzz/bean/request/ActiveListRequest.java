/*
 * Request body for one page of a school's activities. The school id, page number and page size are
 * fixed by the constructor and read back only through getters.
 */
package com.obleno.zxzz.bean.request;

/**
 * A page of one school's activities.
 */
public class ActiveListRequest {
    private String schoolId;
    private int pageNum;
    private int pageSize;

    public ActiveListRequest(String schoolId, int pageNum, int pageSize) {
        this.schoolId = schoolId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }
}
