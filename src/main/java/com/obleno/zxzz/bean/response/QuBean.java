/*
 * Lists areas in the errCode and errMsg envelope, each with a code, a name and a select flag.
 * Unlike the other fields, the flag has a setter, so a screen can mark rows.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * The areas to pick from; select marks the one picked on screen.
 */
public class QuBean {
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
        private String areaCode;
        private String areaName;
        /**
         * The flag starts false and only setSelect changes it, so keeping a single pick means
         * clearing the old row before setting the new one.
         */
        private boolean select;

        public String getAreaCode() {
            return areaCode;
        }

        public String getAreaName() {
            return areaName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
