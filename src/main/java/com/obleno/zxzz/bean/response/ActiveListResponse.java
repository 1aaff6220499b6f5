/*
 * Mirrors the data of a paged activity answer: the current page, the total number of pages and
 * that page's rows. Each row holds an activity's id, title and start time.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * A page of a school's activities (the answer's data).
 */
public class ActiveListResponse {
    private int page;
    /**
     * Comparing page with totalPage tells whether more pages remain; for example, page 3 of
     * totalPage 3 is the last page.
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
        private String activityId;
        private String activityTitle;
        /**
         * Kept as the server's string; nothing here parses it as a date.
         */
        private String activityHoldingStartTime;

        public String getActivityId() {
            return activityId;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public String getActivityHoldingStartTime() {
            return activityHoldingStartTime;
        }
    }
}
