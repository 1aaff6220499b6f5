/*
 * Request body holding only the timeOffTeacherId of the leave application to show.
 */
package com.obleno.zxzz.bean.request;

/**
 * Names the leave application to show.
 */
public class TeacherLeaveDetialRequest {
    private String timeOffTeacherId;

    public TeacherLeaveDetialRequest(String timeOffTeacherId) {
        this.timeOffTeacherId = timeOffTeacherId;
    }

    public String getTimeOffTeacherId() {
        return timeOffTeacherId;
    }
}
