/*
 * Read-only holder: errCode and errMsg give the outcome, and data carries the student entries,
 * each pairing an id and a name with its own photo list.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * A page of a class's students with the URLs of their collected photos.
 */
public class CaijiRsp {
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
        /**
         * Nothing here assigns this list, so it stays null until filled from outside; check for
         * null before iterating.
         */
        private List<String> photos;

        public String getStudentId() {
            return studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public List<String> getPhotos() {
            return photos;
        }
    }
}
