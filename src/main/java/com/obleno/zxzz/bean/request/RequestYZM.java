package com.obleno.zxzz.bean.request;

/**
 * Asks the server for a captcha sent to a phone; captchaType "1" is for login, "2" for register.
 */
public class RequestYZM {
    private String captchaMobile;
    private String captchaType;

    public RequestYZM(String captchaMobile, String captchaType) {
        this.captchaMobile = captchaMobile;
        this.captchaType = captchaType;
    }

    public String getCaptchaMobile() {
        return captchaMobile;
    }

    public String getCaptchaType() {
        return captchaType;
    }
}
