/*
 * Carries a response whose data holds a course name, obtained and total card counts, and a list of
 * CourseCardListBean entries. Each entry has a template, a certificate URL, a receive state and
 * time, a section id and a showReceive flag. All fields are read through getters only.
 */
package com.example.xcs_android_med.entity.newclubbean;

import java.util.List;

public class NewAchieveListBean {

    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CourseCardListBean> courseCardList;
        private String courseName;
        /**
         * getCardNum and totalCardNum are primitives and read 0 when never set.
         */
        private int getCardNum;
        private int totalCardNum;

        public List<CourseCardListBean> getCourseCardList() {
            return courseCardList;
        }

        public String getCourseName() {
            return courseName;
        }

        public int getGetCardNum() {
            return getCardNum;
        }

        public int getTotalCardNum() {
            return totalCardNum;
        }

        public static class CourseCardListBean {

            private String cardTemplate;
            private String certificateUrl;
            /**
             * hasReceive is an int, while showReceive is a boolean.
             */
            private int hasReceive;
            private String receiveTime;
            /**
             * sectionId is a String, while course ids in NewAChievementBean are long.
             */
            private String sectionId;
            private boolean showReceive;

            public String getCardTemplate() {
                return cardTemplate;
            }

            public String getCertificateUrl() {
                return certificateUrl;
            }

            public int getHasReceive() {
                return hasReceive;
            }

            public String getReceiveTime() {
                return receiveTime;
            }

            public String getSectionId() {
                return sectionId;
            }

            /**
             * Named getShowReceive rather than isShowReceive, even though the field is a boolean.
             */
            public boolean getShowReceive() {
                return showReceive;
            }
        }
    }
}
