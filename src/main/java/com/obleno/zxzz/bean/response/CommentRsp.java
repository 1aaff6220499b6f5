/*
 * Adds a data object on top of BaseRsp; data wraps a single list of comment entries and carries no
 * page or totalPage, unlike MyPublishRsp's page.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * A page of a post's comments (or of a comment's replies), oldest first.
 */
public class CommentRsp extends BaseRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String commentId;
            private String commentUserName;
            private String content;
            private String createTime;
            /**
             * How many replies sit under this comment, with commentId naming the comment they
             * belong to; 0 is also the value when the field was never filled.
             */
            private int replyCount;

            public String getCommentId() {
                return commentId;
            }

            public String getCommentUserName() {
                return commentUserName;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getReplyCount() {
                return replyCount;
            }
        }
    }
}
