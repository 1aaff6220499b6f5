package com.obleno.zxzz.bean.response;

/**
 * The server's answer to mobile/message/list: one page of messages in data.
 */
public class MessageListBean {
    private int errCode;
    private String errMsg;
    private MessageListResponse data;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public MessageListResponse getData() {
        return data;
    }
}
