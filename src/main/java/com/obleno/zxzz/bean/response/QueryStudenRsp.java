package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * A class's students whose name holds the searched text, with the time of their last comment.
 */
public class QueryStudenRsp {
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
        private String studentName;
        private String studentCommentTime;

        public String getStudentName() {
            return studentName;
        }

        public String getStudentCommentTime() {
            return studentCommentTime;
        }
    }
}
