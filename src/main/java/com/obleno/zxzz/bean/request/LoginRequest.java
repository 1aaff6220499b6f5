/*
 * Holds every login field in one object, all set by the constructor and read only through getters.
 * Both captchaCode and userPassword are always present, and loginType tells which of them the
 * login uses. registrationID travels with the login in the same body.
 */
package com.obleno.zxzz.bean.request;

/**
 * Login fields; loginType 1 logs in by captcha, 2 by password.
 */
public class LoginRequest {
    private String captchaCode;
    /**
     * Passed separately from userPhone; nothing in this class ties the two values together or
     * checks that they agree.
     */
    private String edituserPhone;
    private String userPassword;
    private int loginType;
    private String userPhone;
    private String registrationID;

    public LoginRequest(String captchaCode, String edituserPhone, String userPassword, int loginType,
                        String userPhone, String registrationID) {
        this.captchaCode = captchaCode;
        this.edituserPhone = edituserPhone;
        this.userPassword = userPassword;
        this.loginType = loginType;
        this.userPhone = userPhone;
        this.registrationID = registrationID;
    }

    public String getCaptchaCode() {
        return captchaCode;
    }

    public String getEdituserPhone() {
        return edituserPhone;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getRegistrationID() {
        return registrationID;
    }
}
