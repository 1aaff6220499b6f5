/*
 * Lists cities in the errCode and errMsg envelope, in the same shape as ShengBean, with cityCode
 * and cityName in place of the province fields.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * The cities to pick from; select marks the one picked on screen.
 */
public class ShiBean {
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
        private String cityCode;
        private String cityName;
        /**
         * This is the only mutable field: it is false by default, changes through setSelect, and
         * is never cleared on other rows by this class.
         */
        private boolean select;

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
