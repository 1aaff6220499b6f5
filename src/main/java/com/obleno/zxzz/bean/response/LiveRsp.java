package com.obleno.zxzz.bean.response;

/**
 * A stream opened for a camera: its URL and the sipId that closes it again.
 */
public class LiveRsp {
    private int errCode;
    private Object errMsg;
    private DataBean data;

    public int getErrCode() {
        return errCode;
    }

    public Object getErrMsg() {
        return errMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;
        private String sipId;

        public String getUrl() {
            return url;
        }

        public String getSipId() {
            return sipId;
        }
    }
}
