/*
 * Read-only page of notices with no errCode or errMsg: the page number, the page count and the
 * notices, each an id, a title, content and a publish time string.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * A page of notices (the answer's data).
 */
public class GongGaoListResponse {
    private int page;
    /**
     * A caller can stop loading more pages once page reaches totalPage, for example on page 3 of
     * 3.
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
        private String announcementId;
        private String announcementTitle;
        private String announcementContent;
        private String announcementPublishTime;

        public String getAnnouncementId() {
            return announcementId;
        }

        public String getAnnouncementTitle() {
            return announcementTitle;
        }

        public String getAnnouncementContent() {
            return announcementContent;
        }

        public String getAnnouncementPublishTime() {
            return announcementPublishTime;
        }
    }
}
