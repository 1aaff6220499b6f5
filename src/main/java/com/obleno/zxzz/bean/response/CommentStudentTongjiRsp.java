/*
 * Read-only tally for a class on a date: the outcome code, a message and one data object with
 * three counts.
 */
package com.obleno.zxzz.bean.response;

/**
 * A class's comments on a date: its students, those commented on and those not.
 */
public class CommentStudentTongjiRsp {
    private int errCode;
    private String errMsg;
    private DataBean data;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * All three are ints kept as sent; nothing here checks that commented plus uncommented
         * equals the total, as with 30 students split into 28 and 2.
         */
        private int studentNumber;
        private int commentedNumber;
        private int uncommentedNumber;

        public int getStudentNumber() {
            return studentNumber;
        }

        public int getCommentedNumber() {
            return commentedNumber;
        }

        public int getUncommentedNumber() {
            return uncommentedNumber;
        }
    }
}
