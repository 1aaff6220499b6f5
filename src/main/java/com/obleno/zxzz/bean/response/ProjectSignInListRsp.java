/*
 * Holds one page of sign-in rows inside the errCode and errMsg envelope, with data giving page,
 * totalPage and the list. Each row joins three levels of facts: the sign itself (id, state,
 * location, time), the training item (id, name, leader, state) and the course (name, hours, start,
 * end). trainItemSignId is the row's only id of a single sign.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * 我的签到: one page of the user's course sign-ins in one sign state.
 */
public class ProjectSignInListRsp {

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
         * As in ProjectCommentListRsp, page equal to totalPage marks the last page when pages
         * count from 1, so page 4 of 4 means no further request.
         */
        private int page;
        private int totalPage;
        private List<ListBean> list;

        public int getPage() {
            return page;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String trainItemSignId;
            private String trainItemId;
            private String trainItemName;
            private String trainItemLeader;
            private String trainItemCourseName;
            /**
             * The course length is held as a whole int, and nothing here derives it from the start
             * and end times below.
             */
            private int trainItemCourseHours;
            private String trainItemCourseStartTime;
            private String trainItemCourseEndTime;
            /**
             * trainItemState and trainItemSignState are separate codes: the first is for the
             * training item, the second is for this one sign.
             */
            private int trainItemState;
            private int trainItemSignState;
            /**
             * The location and the time belong to the sign, not the course, and stay strings as
             * they were received.
             */
            private String trainItemSignLocation;
            private String trainItemSignTime;

            public String getTrainItemSignId() {
                return trainItemSignId;
            }

            public String getTrainItemId() {
                return trainItemId;
            }

            public String getTrainItemName() {
                return trainItemName;
            }

            public String getTrainItemLeader() {
                return trainItemLeader;
            }

            public String getTrainItemCourseName() {
                return trainItemCourseName;
            }

            public int getTrainItemCourseHours() {
                return trainItemCourseHours;
            }

            public String getTrainItemCourseStartTime() {
                return trainItemCourseStartTime;
            }

            public String getTrainItemCourseEndTime() {
                return trainItemCourseEndTime;
            }

            public int getTrainItemState() {
                return trainItemState;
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
}
