/*
 * Holds a response whose data carries one image URL string. The message can be read as well.
 */
package com.example.xcs_android_med.entity.oldentity;

public class XiaoBaiCritificateEntity {

    private int code;
    private String message;
    private DataBean data;

    /**
     * Exposed alongside data, so a caller can show the text when data is null.
     */
    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
