/*
 * Request body naming one publisher by the user id of the account that publishes.
 */
package com.obleno.zxzz.bean.request;

/**
 * One publisher by user id.
 */
public class PublisherInfoRequest {
    private String publishUserId;

    public PublisherInfoRequest(String publishUserId) {
        this.publishUserId = publishUserId;
    }

    public String getPublishUserId() {
        return publishUserId;
    }
}
