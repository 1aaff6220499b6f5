package com.obleno.zxzz.bean.response;

/**
 * The answer to uploading a student's collected photos.
 */
public class CaijiUploadRsp {
    private int errCode;
    private String errMsg;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
