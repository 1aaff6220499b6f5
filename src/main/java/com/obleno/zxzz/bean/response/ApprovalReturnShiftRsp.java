/*
 * Parses a list answer whose data is an array of short application rows. Each row has the
 * application's changeClassLogId, the student's name, the type code and the state code. The codes
 * are the ones listed above; this class only stores them and does not check them.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * A page of leave-class and change-class applications; changeType 1 leave class, 2 change class; state 0 pending, 1 approved, 2 rejected.
 */
public class ApprovalReturnShiftRsp {
    private int errCode;
    private String errMsg;
    /**
     * A plain list with no page or total count, unlike ActiveListResponse.
     */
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
        private String changeClassLogId;
        private String studentName;
        private int changeType;
        private int state;

        public String getChangeClassLogId() {
            return changeClassLogId;
        }

        public String getStudentName() {
            return studentName;
        }

        public int getChangeType() {
            return changeType;
        }

        public int getState() {
            return state;
        }
    }
}
