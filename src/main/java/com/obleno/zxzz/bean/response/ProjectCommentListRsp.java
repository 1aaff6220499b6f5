/*
 * Gives one page of training items in the errCode envelope, with no errMsg, as page, totalPage and
 * a list of rows. Each row ties a trainItemId to its state, the user's satisfaction code and the
 * comment's review code, all plain ints.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * 我的评价: one page of training items to comment on, or of the user's comments.
 */
public class ProjectCommentListRsp {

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
         * page and totalPage let a caller page on: if pages count from 1, then page 2 of totalPage
         * 3 has one more page to follow, and page 3 is the last.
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
            private String trainItemId;
            private String trainItemName;
            /**
             * trainItemState is a plain int, and unlike the two fields below, its codes are not
             * listed here.
             */
            private int trainItemState;
            /**
             * 0 非常满意, 1 满意, 2 比较满意, 3 不满意.
             */
            private int trainItemUserSatisfaction;
            /**
             * 0 待审核, 1 已通过, 2 未通过.
             */
            private int trainItemCommentState;
            /**
             * The comment time is kept as a string, as it was received.
             */
            private String trainItemCommentTime;

            public String getTrainItemId() {
                return trainItemId;
            }

            public String getTrainItemName() {
                return trainItemName;
            }

            public int getTrainItemState() {
                return trainItemState;
            }

            public int getTrainItemUserSatisfaction() {
                return trainItemUserSatisfaction;
            }

            public int getTrainItemCommentState() {
                return trainItemCommentState;
            }

            public String getTrainItemCommentTime() {
                return trainItemCommentTime;
            }
        }
    }
}
