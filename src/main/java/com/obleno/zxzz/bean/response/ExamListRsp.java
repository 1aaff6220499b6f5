/*
 * Read-only page of exams: an outcome code, a message and a list of entries, each an exam item id,
 * a name and a time string; unlike GongGaoListResponse, no page number or page count comes with
 * it.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * One page of a class's exams (for staff) or a student's exams (for a parent).
 */
public class ExamListRsp {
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
        private String examItemId;
        private String examName;
        /**
         * Kept as text and never parsed here.
         */
        private String examTime;

        public String getExamItemId() {
            return examItemId;
        }

        public String getExamName() {
            return examName;
        }

        public String getExamTime() {
            return examTime;
        }
    }
}
