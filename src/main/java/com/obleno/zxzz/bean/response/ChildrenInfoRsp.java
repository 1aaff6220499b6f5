/*
 * Read-only carrier for the outcome code, the message and a list of child entries; each entry
 * pairs display names with the ids of the student, class and school, so a label and an id are at
 * hand for each.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * The logged-in parent's children (mobile/children/message).
 */
public class ChildrenInfoRsp {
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
     * Unlike ChildListResponse.DataBean, this entry has no schoolName: the school appears only as
     * schoolId.
     */
    public static class DataBean {
        private String studentId;
        private String studentName;
        private String classId;
        private String className;
        private String schoolId;

        public String getStudentId() {
            return studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public String getSchoolId() {
            return schoolId;
        }
    }
}
