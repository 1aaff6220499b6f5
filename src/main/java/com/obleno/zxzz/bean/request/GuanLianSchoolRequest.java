package com.obleno.zxzz.bean.request;

/**
 * The schools linked to an area.
 */
public class GuanLianSchoolRequest {
    private String areaCode;

    public GuanLianSchoolRequest(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaCode() {
        return areaCode;
    }
}
