/*
 * Carries a response whose data holds a head image, an overrate string, a total card count and one
 * CourseCardInfoBean per course. Each CourseCardInfoBean has the course's id, name, cover image
 * and card counts. Every field is read-only through getters.
 */
package com.example.xcs_android_med.entity.newclubbean;

import java.util.List;

public class NewAChievementBean {

    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The getter returns the stored list itself, not a copy; it is null if the data never sets
         * it.
         */
        private List<CourseCardInfoBean> courseCardInfo;
        /**
         * The field is named getCardTotalNum, so its getter reads getGetCardTotalNum.
         */
        private int getCardTotalNum;
        private String headImage;
        private String overrate;

        public List<CourseCardInfoBean> getCourseCardInfo() {
            return courseCardInfo;
        }

        public int getGetCardTotalNum() {
            return getCardTotalNum;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getOverrate() {
            return overrate;
        }

        public static class CourseCardInfoBean {

            private int courseCardNum;
            /**
             * courseId and the two int counts are primitives, so each is 0, not null, when never
             * set.
             */
            private long courseId;
            private String courseName;
            private String coverImage;
            private int getCardNum;

            public int getCourseCardNum() {
                return courseCardNum;
            }

            public long getCourseId() {
                return courseId;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getCoverImage() {
                return coverImage;
            }

            public int getGetCardNum() {
                return getCardNum;
            }
        }
    }
}
