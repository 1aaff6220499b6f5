package com.obleno.zxzz.bean.response;

/**
 * One activity looked up by id: the same record as the latest activity.
 */
public class ActiveDetialResponse extends LastActiveResponse {
}
