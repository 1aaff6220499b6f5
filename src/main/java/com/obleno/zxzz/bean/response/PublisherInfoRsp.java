/*
 * Extends BaseRsp and adds only data, which holds the publisher's name and two counts.
 */
package com.obleno.zxzz.bean.response;

/**
 * A publisher: name, how many posts and how many followers.
 */
public class PublisherInfoRsp extends BaseRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String publishUserName;
        /**
         * exchangeCount is the post count and fansCount the follower count; both are ints that
         * stay 0 when not filled.
         */
        private int exchangeCount;
        private int fansCount;

        public String getPublishUserName() {
            return publishUserName;
        }

        public int getExchangeCount() {
            return exchangeCount;
        }

        public int getFansCount() {
            return fansCount;
        }
    }
}
