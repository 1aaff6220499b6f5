/*
 * Read-only container with an outcome code, a message and a list of per-child entries holding
 * three display strings; no code here writes any field.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * The parent's children: name, school and class of each.
 */
public class ChildListResponse {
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

    /**
     * Holds names only and no ids; ChildrenInfoRsp.DataBean adds studentId, classId and schoolId.
     */
    public static class DataBean {
        private String studentName;
        private String schoolName;
        private String className;

        public String getStudentName() {
            return studentName;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getClassName() {
            return className;
        }
    }
}
