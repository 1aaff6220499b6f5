package com.obleno.zxzz.bean.response;

/**
 * One parent certification, with the fields of a ReviewParentRsp row.
 */
public class ReviewParentDetailRsp {
    private int errCode;
    private String errMsg;
    private ReviewParentRsp.DataBean data;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public ReviewParentRsp.DataBean getData() {
        return data;
    }
}
