/*
 * Holds a version check response. Its data gives two int fields, haveLatestVersion and updateType,
 * together with a version number string and a download link.
 */
package com.example.xcs_android_med.entity.oldentity;

public class VersionEntity {

    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Both fields are ints rather than booleans and read 0 unless set. This class does not
         * interpret their values.
         */
        private int haveLatestVersion;
        private int updateType;
        private String versionNumber;
        private String downloadLink;

        public int getHaveLatestVersion() {
            return haveLatestVersion;
        }

        public int getUpdateType() {
            return updateType;
        }

        public String getVersionNumber() {
            return versionNumber;
        }

        public String getDownloadLink() {
            return downloadLink;
        }
    }
}
