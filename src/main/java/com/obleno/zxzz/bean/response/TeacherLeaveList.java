package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * The signed-in staff member's leave applications, as TeacherLeaveListRsp holds them.
 */
public class TeacherLeaveList {
    private int errCode;
    private String errMsg;
    private List<TeacherLeaveListRsp.DataBean> data;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public List<TeacherLeaveListRsp.DataBean> getData() {
        return data;
    }
}
