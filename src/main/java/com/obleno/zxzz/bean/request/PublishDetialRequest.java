/*
 * Request body for one page of one publisher's posts, naming the publisher by user id and
 * filtering by publishType.
 */
package com.obleno.zxzz.bean.request;

/**
 * A page of one publisher's posts; publishType 0 is all, 1 homework, 2 comments.
 */
public class PublishDetialRequest {
    private int page;
    /**
     * Expected to be 0, 1 or 2 as listed above; any other int is stored unchanged.
     */
    private int publishType;
    private String publishUserId;
    private int size;

    public PublishDetialRequest(int page, int publishType, String publishUserId, int size) {
        this.page = page;
        this.publishType = publishType;
        this.publishUserId = publishUserId;
        this.size = size;
    }

    public int getPage() {
        return page;
    }

    public int getPublishType() {
        return publishType;
    }

    public String getPublishUserId() {
        return publishUserId;
    }

    public int getSize() {
        return size;
    }
}
