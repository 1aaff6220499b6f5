/*
 * Request body carrying only the exchange id of the post to load.
 */
package com.obleno.zxzz.bean.request;

/**
 * One post by its id.
 */
public class JiaoLiuDetialRequest {
    private String exchangeId;

    public JiaoLiuDetialRequest(String exchangeId) {
        this.exchangeId = exchangeId;
    }

    public String getExchangeId() {
        return exchangeId;
    }
}
