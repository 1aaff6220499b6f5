package com.obleno.zxzz.bean.response;

import java.io.Serializable;

/**
 * The logged-in user's detail (the data of the user detail answer); it also goes to the profile
 * screen as an intent extra.
 */
public class UserDetialResponse implements Serializable {
    private String userName;
    private String headImage;
    private int knowState;
    private String userPhone;

    public String getUserName() {
        return userName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public int getKnowState() {
        return knowState;
    }

    public String getUserPhone() {
        return userPhone;
    }
}
