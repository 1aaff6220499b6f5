/*
 * Lists attendance rows in the errCode and errMsg envelope, each with an id, a student name, a
 * state code and a time.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * A page of attendance records; attendanceState 1 normal, 2 late, 3 absent, 4 on leave, 5 unconfirmed.
 */
public class StudentKQRsp {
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
        private String studentAttendanceId;
        private String studentName;
        /**
         * The state is one of the codes 1 to 5 listed in the class comment; any other value is
         * kept as it is.
         */
        private int attendanceState;
        /**
         * time is an int whose unit is not stated anywhere here.
         */
        private int time;

        public String getStudentAttendanceId() {
            return studentAttendanceId;
        }

        public String getStudentName() {
            return studentName;
        }

        public int getAttendanceState() {
            return attendanceState;
        }

        public int getTime() {
            return time;
        }
    }
}
