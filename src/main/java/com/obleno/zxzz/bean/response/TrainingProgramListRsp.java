/*
 * Wraps one page of training items: errCode and errMsg give the outcome, and data holds the page
 * number, the page count and the rows. Unlike the plain list answers, the rows sit one level
 * deeper, in data.list.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * 培训项目列表: one page of training items.
 */
public class TrainingProgramListRsp {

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

    /**
     * Paging wrapper around the rows; page and totalPage let a screen decide whether another page
     * exists.
     */
    public static class DataBean {
        private int page;
        /**
         * Number of pages; when page equals totalPage, for example 3 of 3, there is no further
         * page to ask for.
         */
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
            /**
             * Item id, kept as a string, for asking about one item later.
             */
            private String trainItemId;
            private String trainItemName;
            private String trainItemLeader;
            /**
             * Start and end times stay as the server's strings; nothing here parses or compares
             * them.
             */
            private String trainItemStartTime;
            private String trainItemEndTime;

            public String getTrainItemId() {
                return trainItemId;
            }

            public String getTrainItemName() {
                return trainItemName;
            }

            public String getTrainItemLeader() {
                return trainItemLeader;
            }

            public String getTrainItemStartTime() {
                return trainItemStartTime;
            }

            public String getTrainItemEndTime() {
                return trainItemEndTime;
            }
        }
    }
}
