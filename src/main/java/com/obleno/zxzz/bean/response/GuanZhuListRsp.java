/*
 * Read-only list of followed users that reuses FansRsp.UserBean for its entries, so both lists
 * share one entry type of name and phone.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * The users the logged-in user follows.
 */
public class GuanZhuListRsp {
    private int errCode;
    private String errMsg;
    private List<FansRsp.UserBean> data;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public List<FansRsp.UserBean> getData() {
        return data;
    }
}
