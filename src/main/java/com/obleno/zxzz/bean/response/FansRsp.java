/*
 * Read-only list of followers: an outcome code, a message and UserBean entries of name and phone;
 * GuanZhuListRsp reuses UserBean, so editing it changes both answers.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * The users who follow the logged-in user.
 */
public class FansRsp {
    private int errCode;
    private String errMsg;
    private List<UserBean> data;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public List<UserBean> getData() {
        return data;
    }

    /**
     * Has no user id, only a name and a phone.
     */
    public static class UserBean {
        private String userName;
        private String userPhone;

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }
    }
}
