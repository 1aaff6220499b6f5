/*
 * Holds a parsed list of places, each a space id and a name, behind errCode and errMsg, for
 * choosing where to look for cameras.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * The places (spaces) cameras are in.
 */
public class WeizhiRsp {
    private int errCode;
    private String errMsg;
    private List<DataBean> data;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Space id kept as a string, the value used to name one place.
         */
        private String spaceId;
        private String spaceName;

        public String getSpaceId() {
            return spaceId;
        }

        public String getSpaceName() {
            return spaceName;
        }
    }
}
