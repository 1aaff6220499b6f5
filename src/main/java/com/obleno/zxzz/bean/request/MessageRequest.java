package com.obleno.zxzz.bean.request;

/**
 * One page of the user's messages: page (from 1) and size.
 */
public class MessageRequest {
    private int page;
    private int size;

    public MessageRequest(int page, int size) {
        this.page = page;
        this.size = size;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }
}
