package com.obleno.zxzz.bean.response;

/**
 * The answer to editing one attendance record.
 */
public class EditKaoQingRsp {
    private int errCode;
    private String errMsg;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
