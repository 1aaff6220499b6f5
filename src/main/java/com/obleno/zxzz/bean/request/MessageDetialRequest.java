package com.obleno.zxzz.bean.request;

/**
 * Asks for one notice by its id.
 */
public class MessageDetialRequest {
    private String noticeId;

    public MessageDetialRequest(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getNoticeId() {
        return noticeId;
    }
}
