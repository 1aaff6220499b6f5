package com.obleno.zxzz.bean.response;

/**
 * An uploaded file: the name it had and the URL it is served at.
 */
public class UploadFileRsp extends BaseRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String fileName;
        private String fileUrl;

        public String getFileName() {
            return fileName;
        }

        public String getFileUrl() {
            return fileUrl;
        }
    }
}
