package com.obleno.zxzz.bean.request;

/**
 * A page of an exchange feed; exchangeDisplayType 1 is discover, 2 the reader's classes, 3 the
 * publishers the reader follows.
 */
public class JiaoLiuHomeRequest {
    private int exchangeDisplayType;
    private int page;
    private int size;

    public JiaoLiuHomeRequest(int exchangeDisplayType, int page, int size) {
        this.exchangeDisplayType = exchangeDisplayType;
        this.page = page;
        this.size = size;
    }

    public int getExchangeDisplayType() {
        return exchangeDisplayType;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }
}
