/*
 * Wraps a class's attendance counts in the errCode and errMsg envelope; data holds seven ints, one
 * total and six counts.
 */
package com.obleno.zxzz.bean.response;

/**
 * A class's attendance counts for a date and time: all students, those at school (normal and late) and each state.
 */
public class StudentKaoQingTingJiRsp {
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
        private int totalNumber;
        /**
         * Per the class comment, arriveNumber counts normal and late students together, so 20
         * normal and 3 late give 23 at school.
         */
        private int arriveNumber;
        private int normalNumber;
        private int lateNumber;
        /**
         * The five state counts follow StudentKQRsp codes 1 to 5. If each student holds exactly
         * one state, they add up to totalNumber, for example 20 + 3 + 1 + 1 + 0 = 25.
         */
        private int absentNumber;
        private int leaveNumber;
        private int unconfirmedNumber;

        public int getTotalNumber() {
            return totalNumber;
        }

        public int getArriveNumber() {
            return arriveNumber;
        }

        public int getNormalNumber() {
            return normalNumber;
        }

        public int getLateNumber() {
            return lateNumber;
        }

        public int getAbsentNumber() {
            return absentNumber;
        }

        public int getLeaveNumber() {
            return leaveNumber;
        }

        public int getUnconfirmedNumber() {
            return unconfirmedNumber;
        }
    }
}
