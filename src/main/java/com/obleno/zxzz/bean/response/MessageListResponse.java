package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * One page of the user's messages: the page number, the page count and the messages, each naming
 * the notice it tells of.
 */
public class MessageListResponse {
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
        private String noticeId;
        private String noticeName;
        private String organizeName;
        private String noticePublishTime;

        public String getNoticeId() {
            return noticeId;
        }

        public String getNoticeName() {
            return noticeName;
        }

        public String getOrganizeName() {
            return organizeName;
        }

        public String getNoticePublishTime() {
            return noticePublishTime;
        }
    }
}
