/*
 * Carries one order inside the errCode and errMsg envelope; data holds the order's item, amount,
 * times, school placement, student and payment references. Every value comes back as it was
 * stored, with no parsing or checks, so amounts and times stay strings.
 */
package com.obleno.zxzz.bean.response;

/**
 * One order; payStatus as in PaymentListRsp.
 */
public class PaymentDetailRsp {
    private int errCode;
    private String errMsg;
    /**
     * This stays null if it is never filled, so check it before reading the order's fields.
     */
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
        private String itemName;
        /**
         * This is the order's only int field; a value outside the codes listed in PaymentListRsp
         * is kept as it is.
         */
        private int payStatus;
        /**
         * The amount is kept as text, so any sum needs it parsed first, for example into a
         * BigDecimal.
         */
        private String paymentAmount;
        private String releaseTime;
        private String paymentEndTime;
        private String schoolName;
        private String gradeName;
        private String className;
        private String studentName;
        private String identityNumber;
        private String paymentNotice;
        private String payTime;
        private String payType;
        /**
         * orderNo and alipayOrderNo are two separate references stored side by side; neither is
         * derived from the other here.
         */
        private String orderNo;
        private String alipayOrderNo;

        public String getItemName() {
            return itemName;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public String getPaymentAmount() {
            return paymentAmount;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public String getPaymentEndTime() {
            return paymentEndTime;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getClassName() {
            return className;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getIdentityNumber() {
            return identityNumber;
        }

        public String getPaymentNotice() {
            return paymentNotice;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getPayType() {
            return payType;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getAlipayOrderNo() {
            return alipayOrderNo;
        }
    }
}
