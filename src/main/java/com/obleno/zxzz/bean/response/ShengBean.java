/*
 * Lists provinces in the errCode and errMsg envelope; each row has a code, a name and a select
 * flag, which is the only field with a setter.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * The provinces to pick from; select marks the one picked on screen.
 */
public class ShengBean {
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
        private String provinceCode;
        private String provinceName;
        /**
         * The flag is a plain boolean that stays false until setSelect(true) is called. With one
         * row to be picked, the caller has to reset the previous row itself, since nothing here
         * does that.
         */
        private boolean select;

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
