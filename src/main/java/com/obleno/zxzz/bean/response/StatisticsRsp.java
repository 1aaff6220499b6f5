/*
 * Counts the approver's leaves by state inside the errCode and errMsg envelope, as four ints in
 * data.
 */
package com.obleno.zxzz.bean.response;

/**
 * The approver's student leaves counted by state.
 */
public class StatisticsRsp {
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
         * totalNumber is received as it is, not summed here. With 5 pending, 3 approved and 2
         * rejected the parts add up to 10, but this class does not compare them.
         */
        private int totalNumber;
        private int pendingNumber;
        private int approvedNumber;
        private int rejectedNumber;

        public int getTotalNumber() {
            return totalNumber;
        }

        public int getPendingNumber() {
            return pendingNumber;
        }

        public int getApprovedNumber() {
            return approvedNumber;
        }

        public int getRejectedNumber() {
            return rejectedNumber;
        }
    }
}
