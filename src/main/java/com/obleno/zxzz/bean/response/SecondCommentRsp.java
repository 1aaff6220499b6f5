package com.obleno.zxzz.bean.response;

/**
 * A page of the replies to one comment, as CommentRsp.
 */
public class SecondCommentRsp extends CommentRsp {
}
