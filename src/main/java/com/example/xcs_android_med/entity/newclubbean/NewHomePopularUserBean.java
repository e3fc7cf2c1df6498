/*
 * Holds a response whose data is a list of user entries directly, rather than an object wrapping
 * one. Each entry is read through getters, and setHasFollow is its only writer.
 */
package com.example.xcs_android_med.entity.newclubbean;

import java.util.List;

public class NewHomePopularUserBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int fansNum;
        private int hasFollow;
        private String headImage;
        private String nickname;
        private Long targetId;

        public int getFansNum() {
            return fansNum;
        }

        public int getHasFollow() {
            return hasFollow;
        }

        /**
         * Updates hasFollow in place. fansNum has no setter, so it keeps its filled value after
         * this call.
         */
        public void setHasFollow(int hasFollow) {
            this.hasFollow = hasFollow;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getNickname() {
            return nickname;
        }

        public Long getTargetId() {
            return targetId;
        }
    }
}
