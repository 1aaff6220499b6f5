package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * One activity (the answer's data): what, when, where, by whom, its HTML content and files.
 */
public class LastActiveResponse {
    private String activityId;
    private String activityTitle;
    private String activityHoldingStartTime;
    private String activityHoldingEndTime;
    private String activitySpaceName;
    private String organizeName;
    private String activityContent;
    /** The same file records as a news item's. */
    private List<NewsDetialResponse.DataBean.FileListBean> fileList;

    public String getActivityId() {
        return activityId;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getActivityHoldingStartTime() {
        return activityHoldingStartTime;
    }

    public String getActivityHoldingEndTime() {
        return activityHoldingEndTime;
    }

    public String getActivitySpaceName() {
        return activitySpaceName;
    }

    public String getOrganizeName() {
        return organizeName;
    }

    public String getActivityContent() {
        return activityContent;
    }

    public List<NewsDetialResponse.DataBean.FileListBean> getFileList() {
        return fileList;
    }
}
