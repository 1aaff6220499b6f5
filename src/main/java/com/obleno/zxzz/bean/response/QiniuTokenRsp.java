/*
 * Wraps one upload token string in the errCode envelope, reached through getData().getToken().
 */
package com.obleno.zxzz.bean.response;

/**
 * 七牛上传凭证: the token one upload to Qiniu carries.
 */
public class QiniuTokenRsp {

    private int errCode;
    private DataBean data;

    public int getErrCode() {
        return errCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This is null when data was filled without a token.
         */
        private String token;

        public String getToken() {
            return token;
        }
    }
}
