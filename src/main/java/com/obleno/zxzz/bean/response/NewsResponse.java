/*
 * Holds one page of news as plain values: page and totalPage place it among the pages, and list
 * carries one ListBean per item. No constructor or setter fills a field, so each keeps its Java
 * default (0 or null) unless it is filled from outside by reflection.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * A page of news (the answer's data).
 */
public class NewsResponse {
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
        private String newsId;
        private String newsTitle;
        private String coverImage;
        private String organizeName;
        /** Seconds since 1970. */
        private long newsPublishTime;

        public String getNewsId() {
            return newsId;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getOrganizeName() {
            return organizeName;
        }

        /**
         * The value is in seconds, not the milliseconds that java.util.Date takes, so a value of
         * 60 must become 60000 before that use.
         */
        public long getNewsPublishTime() {
            return newsPublishTime;
        }
    }
}
