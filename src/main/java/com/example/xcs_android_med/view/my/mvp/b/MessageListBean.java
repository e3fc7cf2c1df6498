/*
 * Holds a message list response: a code and a message beside a data object that carries two lists,
 * message records and system messages. The outer class exposes only data, and status is the one
 * field that can be changed once the object is built.
 */
package com.example.xcs_android_med.view.my.mvp.b;

import java.util.List;

public class MessageListBean {

    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Either list stays null when it was never set, so a reader must handle null as well as an
         * empty list.
         */
        private List<MessageRecordListBean> messageRecordList;
        private List<SystemMessageList> systemMessageList;

        public List<MessageRecordListBean> getMessageRecordList() {
            return messageRecordList;
        }

        public List<SystemMessageList> getSystemMessageList() {
            return systemMessageList;
        }

        public static class MessageRecordListBean {

            /**
             * A boxed Long, so a missing id reads as null, while the int fields read 0 when they
             * were never set.
             */
            private Long articleId;
            private int articleType;
            private String content;
            private String headImage;
            private String nickname;
            private String showTime;
            private String showType;
            private int status;

            public Long getArticleId() {
                return articleId;
            }

            public int getArticleType() {
                return articleType;
            }

            public String getContent() {
                return content;
            }

            public String getHeadImage() {
                return headImage;
            }

            public String getNickname() {
                return nickname;
            }

            public String getShowTime() {
                return showTime;
            }

            public String getShowType() {
                return showType;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Lets a caller change a record's status in place without rebuilding the response.
             */
            public void setStatus(int status) {
                this.status = status;
            }
        }

        /**
         * Read-only once built: title, description and creation time, all as strings.
         */
        public static class SystemMessageList {

            private String createdTime;
            private String description;
            private String title;

            public String getCreatedTime() {
                return createdTime;
            }

            public String getDescription() {
                return description;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
