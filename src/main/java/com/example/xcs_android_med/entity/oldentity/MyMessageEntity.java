/*
 * Holds a list of messages directly under data. Each entry has a title, a description and a
 * creation time, all plain strings with no setters.
 */
package com.example.xcs_android_med.entity.oldentity;

import java.util.List;

public class MyMessageEntity {

    private int code;
    private String message;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String description;
        private String createdTime;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getCreatedTime() {
            return createdTime;
        }
    }
}
