/*
 * Adds to BaseRsp one post as data, typed as MyPublishRsp's post entry.
 */
package com.obleno.zxzz.bean.response;

/**
 * One post.
 */
public class JiaoLiuDetialRsp extends BaseRsp {
    private MyPublishRsp.DataBean.ListBean data;

    public MyPublishRsp.DataBean.ListBean getData() {
        return data;
    }
}
