/*
 * Lists a class's students in the errCode and errMsg envelope, with each row holding only a name.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * A class's students.
 */
public class StudentListRsp {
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
         * This is the row's only field; with no id, two students of the same name cannot be told
         * apart.
         */
        private String studentName;

        public String getStudentName() {
            return studentName;
        }
    }
}
