/*
 * Returns one sign-in in the errCode envelope; data names the item and the course, then gives the
 * sign state code and where and when the sign happened.
 */
package com.obleno.zxzz.bean.response;

/**
 * 签到详情: one course sign-in of the user.
 */
public class ProjectSignInDetailRsp {

    private int errCode;
    private DataBean data;

    public int getErrCode() {
        return errCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String trainItemName;
        private String trainItemCourseName;
        /**
         * This shares its name and int type with the sign state of a ProjectSignInListRsp row.
         */
        private int trainItemSignState;
        private String trainItemSignLocation;
        /**
         * The location and the time stay strings, as they were received.
         */
        private String trainItemSignTime;

        public String getTrainItemName() {
            return trainItemName;
        }

        public String getTrainItemCourseName() {
            return trainItemCourseName;
        }

        public int getTrainItemSignState() {
            return trainItemSignState;
        }

        public String getTrainItemSignLocation() {
            return trainItemSignLocation;
        }

        public String getTrainItemSignTime() {
            return trainItemSignTime;
        }
    }
}
