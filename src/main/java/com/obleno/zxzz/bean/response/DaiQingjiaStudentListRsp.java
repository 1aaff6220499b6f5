/*
 * Read-only answer holding an outcome code, a message and a list of students, each reduced to an
 * id and a name, the same two fields as CaijiRsp.DataBean without photos.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * The students a teacher may ask leave for.
 */
public class DaiQingjiaStudentListRsp {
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
        private String studentId;
        private String studentName;

        public String getStudentId() {
            return studentId;
        }

        public String getStudentName() {
            return studentName;
        }
    }
}
