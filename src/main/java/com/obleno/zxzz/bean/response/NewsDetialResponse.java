/*
 * Read-only news detail: an outcome code, a message and one data object with the id, title,
 * organiser name, publish time, HTML content and a list of files named only by fileName.
 * LastActiveResponse reuses FileListBean for its own files, so a change here reaches both.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * One news item with its HTML content and attached files.
 */
public class NewsDetialResponse {
    private int errCode;
    private String errMsg;
    private DataBean data;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String newsId;
        private String newsTitle;
        private String organizeName;
        /** As the server formats it for display. */
        private String newsPublishTime;
        private String newsContent;
        /**
         * Null until filled; check for null and for empty before listing files.
         */
        private List<FileListBean> fileList;

        public String getNewsId() {
            return newsId;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public String getOrganizeName() {
            return organizeName;
        }

        public String getNewsPublishTime() {
            return newsPublishTime;
        }

        public String getNewsContent() {
            return newsContent;
        }

        public List<FileListBean> getFileList() {
            return fileList;
        }

        /** An attached file, by name. */
        public static class FileListBean {
            /**
             * The only field: a file name, with no URL or size.
             */
            private String fileName;

            public String getFileName() {
                return fileName;
            }
        }
    }
}
