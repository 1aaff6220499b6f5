package com.obleno.zxzz.bean.request;

/**
 * The latest activity of an area, of one school when schoolId is set.
 */
public class LastActiveRequest {
    private String schoolId;
    private String areaCode;

    public LastActiveRequest(String schoolId, String areaCode) {
        this.schoolId = schoolId;
        this.areaCode = areaCode;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getAreaCode() {
        return areaCode;
    }
}
