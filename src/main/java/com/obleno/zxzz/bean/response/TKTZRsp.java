/*
 * Lists course change notices in the errCode and errMsg envelope; each row has an id, a title, a
 * class name and a creation time.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * One page of course change notices for the account's classes.
 */
public class TKTZRsp {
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
         * courseChangeNoticeId is the row's only id field, and TKTZDetialRsp's data has none, so
         * this value is the one that names a notice.
         */
        private String courseChangeNoticeId;
        private String title;
        private String className;
        private String createTime;

        public String getCourseChangeNoticeId() {
            return courseChangeNoticeId;
        }

        public String getTitle() {
            return title;
        }

        public String getClassName() {
            return className;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
