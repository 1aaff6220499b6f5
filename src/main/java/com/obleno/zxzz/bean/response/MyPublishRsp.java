/*
 * Read-only page of posts built on BaseRsp: data holds the page number, the page count and the
 * post list. Each post carries ids, names, text, a time, a video URL, a follow flag and its files.
 * JiaoLiuDetialRsp reuses the post type for one post, and JiaoLiuHomeRsp.ListBean extends it for
 * feed pages.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * One page of a publisher's posts, newest first.
 */
public class MyPublishRsp extends BaseRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int page;
        private int totalPage;
        private List<ListBean> list;

        public int getPage() {
            return page;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * A post: its text, pictures and video (videoUrl, empty without one); isFocus 1 when the
         * reader follows its publisher.
         */
        public static class ListBean {
            private String exchangeId;
            private String publishUserId;
            private String publishUserName;
            private String content;
            private String createTime;
            private String videoUrl;
            /**
             * An int flag, not a boolean; the setter below lets a shown post change it in place,
             * to 1 after following or 0 after unfollowing, without a new answer.
             */
            private int isFocus;
            private List<FileListBean> fileList;

            public String getExchangeId() {
                return exchangeId;
            }

            public String getPublishUserId() {
                return publishUserId;
            }

            public String getPublishUserName() {
                return publishUserName;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public int getIsFocus() {
                return isFocus;
            }

            /**
             * The only setter in this file; every other field stays as it was filled.
             */
            public void setIsFocus(int isFocus) {
                this.isFocus = isFocus;
            }

            public List<FileListBean> getFileList() {
                return fileList;
            }

            /**
             * One picture file, kept as its URL alone.
             */
            public static class FileListBean {
                private String exchangeFileUrl;

                public String getExchangeFileUrl() {
                    return exchangeFileUrl;
                }
            }
        }
    }
}
