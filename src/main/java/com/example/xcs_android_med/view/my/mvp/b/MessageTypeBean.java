/*
 * Holds a response whose data is a list of message types, each with a type number, a preview text,
 * a creation time and an unread count; only the unread count has a setter, so a reader can update
 * it in place.
 */
package com.example.xcs_android_med.view.my.mvp.b;

import java.util.List;

public class MessageTypeBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String createdTime;
        private String showContent;
        private int type;
        private int unreadNum;

        public String getCreatedTime() {
            return createdTime;
        }

        public String getShowContent() {
            return showContent;
        }

        public int getType() {
            return type;
        }

        public int getUnreadNum() {
            return unreadNum;
        }

        public void setUnreadNum(int unreadNum) {
            this.unreadNum = unreadNum;
        }
    }
}
