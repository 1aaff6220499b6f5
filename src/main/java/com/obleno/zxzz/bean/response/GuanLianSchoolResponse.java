package com.obleno.zxzz.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * The schools linked to an area.
 */
public class GuanLianSchoolResponse {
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

    /** Serializable: a notice page gets its school as a fragment argument. */
    public static class DataBean implements Serializable {
        private String schoolId;
        private String schoolName;

        public String getSchoolId() {
            return schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }
    }
}
