/*
 * Holds one parsed page of attendance days, one DataBean per day, behind errCode and errMsg. Every
 * field is text; none is parsed into a date or time here.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * One page of the signed-in staff member's attendance days in a date range.
 */
public class TeacherKaoQingRecordRsp {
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

    /**
     * One day's record: its date, the clock-in and clock-out times, and a state label.
     */
    public static class DataBean {
        private String attendanceDate;
        private String clockInTime;
        private String clockOutTime;
        /**
         * The state is a string from the server, not a numeric code, so it can be shown as it
         * stands.
         */
        private String attendanceState;

        public String getAttendanceDate() {
            return attendanceDate;
        }

        public String getClockInTime() {
            return clockInTime;
        }

        public String getClockOutTime() {
            return clockOutTime;
        }

        public String getAttendanceState() {
            return attendanceState;
        }
    }
}
