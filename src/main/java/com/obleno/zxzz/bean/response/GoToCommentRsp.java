/*
 * Carries only errCode; there is no errMsg field to read.
 */
package com.obleno.zxzz.bean.response;

/**
 * 提交评价的结果.
 */
public class GoToCommentRsp {

    private int errCode;

    public int getErrCode() {
        return errCode;
    }
}
