/*
 * Holds a parsed list of classes, each a DataBean pairing an id with a display name, behind
 * errCode and errMsg. With no setters, the values come only from JSON parsing.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * A teacher's classes (mobile/class/list), as the exam and review screens read them.
 */
public class TeacherClassRsp {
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
         * Class id kept as a string, exactly as the server sends it.
         */
        private String classId;
        private String className;

        public String getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }
    }
}
