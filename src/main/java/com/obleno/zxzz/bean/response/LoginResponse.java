/*
 * Read-only login answer made of an outcome code, a message and one data object. Data holds the
 * token head and token, the user id and state, an area with a code and a name, and a list of
 * powers. Each power is a role type, a role id, a display name and a checked flag. Nothing here
 * assigns any field, so every getter returns null, 0 or false until the object is filled.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * The server's answer to a login: the token, the user's state (0 = profile to complete), area and
 * identities.
 */
public class LoginResponse {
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
        /**
         * Kept as two separate strings; nothing here joins them.
         */
        private String tokenHead;
        private String token;
        private String userId;
        /**
         * 0 is also the default when this is never filled, so a missing state cannot be told apart
         * from state 0.
         */
        private int state;
        private AreaBean area;
        private List<PowersBean> powers;

        public String getTokenHead() {
            return tokenHead;
        }

        public String getToken() {
            return token;
        }

        public String getUserId() {
            return userId;
        }

        public int getState() {
            return state;
        }

        public AreaBean getArea() {
            return area;
        }

        public List<PowersBean> getPowers() {
            return powers;
        }

        public static class AreaBean {
            private String areaCode;
            private String areaName;

            public String getAreaCode() {
                return areaCode;
            }

            public String getAreaName() {
                return areaName;
            }
        }

        public static class PowersBean {
            private String roleType;
            private String roleId;
            private String roleTypeName;
            /**
             * A primitive boolean: false both when unchecked and when never filled.
             */
            private boolean checked;

            public String getRoleType() {
                return roleType;
            }

            public String getRoleId() {
                return roleId;
            }

            public String getRoleTypeName() {
                return roleTypeName;
            }

            public boolean isChecked() {
                return checked;
            }
        }
    }
}
