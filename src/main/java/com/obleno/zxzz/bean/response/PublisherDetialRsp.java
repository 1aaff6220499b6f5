package com.obleno.zxzz.bean.response;

/**
 * One page of a publisher's posts of one kind, as MyPublishRsp.
 */
public class PublisherDetialRsp extends MyPublishRsp {
}
