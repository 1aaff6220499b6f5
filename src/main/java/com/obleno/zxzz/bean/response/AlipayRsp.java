package com.obleno.zxzz.bean.response;

/**
 * The order string handed to Alipay for an unpaid order.
 */
public class AlipayRsp {
    private int errCode;
    private String errMsg;
    private String data;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getData() {
        return data;
    }
}
