/*
 * Holds a version-update response: an int error code, a message and a list of DataBean entries,
 * each giving one version's id, download address, description, number and timestamps as strings.
 * As with the other beans, getters return stored fields and setters overwrite them, with no logic
 * or checks.
 */
package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * 版本更新
 */
public class VersionBean {

    private int errCode;
    private String errMsg;
    /**
     * Unlike TrainingProgramDetailRsp, data is a list, null until set; nothing here selects an
     * entry such as the newest one.
     */
    private List<DataBean> data;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String versionId;
        /**
         * The download address is a plain string that is never validated or parsed.
         */
        private String versionApkUrl;
        private String versionContent;
        /**
         * Stored as a String, so comparing two numbers by string order goes character by
         * character: "10" sorts before "9".
         */
        private String versionNumber;
        private String versionCreated;
        private String versionUpdated;

        public String getVersionId() {
            return versionId;
        }

        public void setVersionId(String versionId) {
            this.versionId = versionId;
        }

        public String getVersionApkUrl() {
            return versionApkUrl;
        }

        public void setVersionApkUrl(String versionApkUrl) {
            this.versionApkUrl = versionApkUrl;
        }

        public String getVersionContent() {
            return versionContent;
        }

        public void setVersionContent(String versionContent) {
            this.versionContent = versionContent;
        }

        public String getVersionNumber() {
            return versionNumber;
        }

        public void setVersionNumber(String versionNumber) {
            this.versionNumber = versionNumber;
        }

        public String getVersionCreated() {
            return versionCreated;
        }

        public void setVersionCreated(String versionCreated) {
            this.versionCreated = versionCreated;
        }

        public String getVersionUpdated() {
            return versionUpdated;
        }

        public void setVersionUpdated(String versionUpdated) {
            this.versionUpdated = versionUpdated;
        }
    }
}
