package com.obleno.zxzz.bean.request;

/**
 * A phone change: the new phone and the captcha sent to it.
 */
public class ChangeRequest {
    private String userPhone;
    private String captchaCode;

    public ChangeRequest(String userPhone, String captchaCode) {
        this.userPhone = userPhone;
        this.captchaCode = captchaCode;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getCaptchaCode() {
        return captchaCode;
    }
}
