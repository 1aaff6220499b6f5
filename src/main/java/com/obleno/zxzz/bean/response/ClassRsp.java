/*
 * Same shape as ClassListRsp: an outcome code, a message and a list of id and name pairs; each
 * class declares its own nested DataBean, so a list of one cannot be assigned to the other.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * The classes of a grade.
 */
public class ClassRsp {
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
