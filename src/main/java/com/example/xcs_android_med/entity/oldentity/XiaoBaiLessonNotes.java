/*
 * Holds a response whose data is a list of lesson notes. Each note carries String ids for itself
 * and for its course, chapter and section, plus a section name, the note content and a display
 * time string. All ids are Strings, so any ordering or matching by id must be done by the caller.
 * getData returns the stored list and may be null.
 */
package com.example.xcs_android_med.entity.oldentity;

import java.util.List;

public class XiaoBaiLessonNotes {

    private int code;
    private String message;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String courseId;
        private String chapterId;
        private String sectionId;
        private String sectionName;
        private String content;
        /**
         * showTime is kept as received; no parsing happens here.
         */
        private String showTime;

        public String getId() {
            return id;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getChapterId() {
            return chapterId;
        }

        public String getSectionId() {
            return sectionId;
        }

        public String getSectionName() {
            return sectionName;
        }

        public String getContent() {
            return content;
        }

        public String getShowTime() {
            return showTime;
        }
    }
}
