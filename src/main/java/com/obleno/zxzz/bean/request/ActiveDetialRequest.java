/*
 * Request body whose only field is the id of the activity asked for.
 */
package com.obleno.zxzz.bean.request;

/**
 * One activity, by id.
 */
public class ActiveDetialRequest {
    private String activityId;

    public ActiveDetialRequest(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityId() {
        return activityId;
    }
}
