/*
 * Carries one user's summary: counts, two flags, display strings and a list of camp and class
 * names. All counts except unreadNum, and both flags, are boxed, so they read null when absent and
 * must be checked before unboxing. There are no setters.
 */
package com.example.xcs_android_med.entity.newclubbean;

import java.util.List;

public class NewMyBean {

    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ClassListBean> classList;
        private Integer fansNum;
        private Integer followNum;
        /**
         * Boxed Boolean, so if (getHasVip()) throws NullPointerException when the value is null.
         * Boolean.TRUE.equals(getHasVip()) treats null as false instead.
         */
        private Boolean hasVip;
        private String headImage;
        private Boolean inWhitelist;
        private Integer likeNum;
        private String nickname;
        /**
         * The only primitive count in this class, so it reads 0, never null, when absent.
         */
        private int unreadNum;
        /**
         * Kept as a String. No parsing or comparison with the current time happens here.
         */
        private String vipExpirationTime;

        public List<ClassListBean> getClassList() {
            return classList;
        }

        public Integer getFansNum() {
            return fansNum;
        }

        public Integer getFollowNum() {
            return followNum;
        }

        public Boolean getHasVip() {
            return hasVip;
        }

        public String getHeadImage() {
            return headImage;
        }

        public Boolean getInWhitelist() {
            return inWhitelist;
        }

        public Integer getLikeNum() {
            return likeNum;
        }

        public String getNickname() {
            return nickname;
        }

        public int getUnreadNum() {
            return unreadNum;
        }

        public String getVipExpirationTime() {
            return vipExpirationTime;
        }

        /**
         * Each entry pairs two Strings, and either can be null when absent.
         */
        public static class ClassListBean {

            private String campName;
            private String className;

            public String getCampName() {
                return campName;
            }

            public String getClassName() {
                return className;
            }
        }
    }
}
