/*
 * Holds a parsed list of organizations, each an id and a name, behind errCode and errMsg. The
 * fields are set only by JSON parsing.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * The organizations the signed-in staff member belongs to.
 */
public class TeacherOrganizationRsp {
    private int errCode;
    private String errMsg;
    private List<DataBean> data;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Organization id, kept as a string as sent.
         */
        private String organizeId;
        private String organizeName;

        public String getOrganizeId() {
            return organizeId;
        }

        public String getOrganizeName() {
            return organizeName;
        }
    }
}
