/*
 * Wraps a page of orders: errCode and errMsg, then data, whose list holds one ListBean row per
 * order. A row's studentPayLogId is its only id field, and PaymentDetailRsp describes a single
 * order in full.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * A page of the signed-in parent's orders; payStatus 0 unpaid, 1 paid by Alipay, 2 overdue, 4 paid offline.
 */
public class PaymentListRsp {
    private int errCode;
    private String errMsg;
    /**
     * The list sits one level down, so reading rows means getData().getList(), and either step can
     * return null.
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String studentPayLogId;
            private String itemName;
            /**
             * The code is one of the values listed in the class comment; any other value is kept
             * unchanged.
             */
            private int payStatus;
            private String schoolName;
            private String studentName;
            /**
             * The amount and the end time stay strings, as they were received.
             */
            private String paymentAmount;
            private String paymentEndTime;

            public String getStudentPayLogId() {
                return studentPayLogId;
            }

            public String getItemName() {
                return itemName;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public String getStudentName() {
                return studentName;
            }

            public String getPaymentAmount() {
                return paymentAmount;
            }

            public String getPaymentEndTime() {
                return paymentEndTime;
            }
        }
    }
}
