package com.obleno.zxzz.bean.response;

/**
 * The URL of the newest classroom video, null when there is none.
 */
public class CheckUrlRsp extends BaseRsp {
    private String data;

    public String getData() {
        return data;
    }
}
