package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * A message's notice in full (the data of the message detail answer): its content as HTML and its
 * attachments.
 */
public class MessageListDetialResponse {
    private String noticeName;
    private String organizeName;
    private String noticePublishTime;
    private String noticeContent;
    private List<FileListBean> fileList;

    public String getNoticeName() {
        return noticeName;
    }

    public String getOrganizeName() {
        return organizeName;
    }

    public String getNoticePublishTime() {
        return noticePublishTime;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public List<FileListBean> getFileList() {
        return fileList;
    }

    public static class FileListBean {
        private String fileName;

        public String getFileName() {
            return fileName;
        }
    }
}
