/*
 * Holds a response whose data is a list of course entries. Each entry has a course id, name,
 * String course type, cover image, section name and an int typeCode. getData returns the stored
 * list itself rather than a copy, so a change made through it changes this entity.
 */
package com.example.xcs_android_med.entity.oldentity;

import java.util.List;

public class StudyHomeEntity {

    private int code;
    private String message;
    private List<DataBean> data;

    /**
     * Returns null when no data was set, so callers must check before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String courseId;
        private String courseName;
        private String courseType;
        private String coverImage;
        private String sectionName;
        /**
         * typeCode is a separate int alongside the String courseType; it reads 0 unless set.
         */
        private int typeCode;

        public String getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCourseType() {
            return courseType;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getSectionName() {
            return sectionName;
        }

        public int getTypeCode() {
            return typeCode;
        }
    }
}
