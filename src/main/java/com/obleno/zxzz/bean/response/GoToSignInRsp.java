package com.obleno.zxzz.bean.response;

/**
 * 签到结果: the time the sign-in was stored, or the server's refusal.
 */
public class GoToSignInRsp {

    private int errCode;
    private String errMsg;
    private DataBean data;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String trainItemSignTime;

        public String getTrainItemSignTime() {
            return trainItemSignTime;
        }
    }
}
