package com.obleno.zxzz.bean.response;

/**
 * 发表评论或回复的结果
 */
public class CommentSubRsp extends BaseRsp {
}
