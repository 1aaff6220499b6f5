package com.obleno.zxzz.bean.request;

/**
 * A page of the notices of an area, of one school when schoolId is set, and only those whose
 * title holds the keyword when it is set.
 */
public class GongGaoRequest {
    private String schoolId;
    private int pageNum;
    private int pageSize;
    private String announcementTitle;
    private String areaCode;

    public GongGaoRequest(String schoolId, int pageNum, int pageSize, String announcementTitle, String areaCode) {
        this.schoolId = schoolId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.announcementTitle = announcementTitle;
        this.areaCode = areaCode;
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

    public String getAnnouncementTitle() {
        return announcementTitle;
    }

    public String getAreaCode() {
        return areaCode;
    }
}
