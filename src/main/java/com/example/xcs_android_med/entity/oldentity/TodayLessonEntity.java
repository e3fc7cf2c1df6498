/*
 * Holds a response for one course: an int course id, a course name and a list of sections, each
 * with a String id and a name. The nesting is fixed, so callers reach a section through getData,
 * then getSectionList, then an index. Any of these can be null when not set.
 */
package com.example.xcs_android_med.entity.oldentity;

import java.util.List;

public class TodayLessonEntity {

    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * courseId is an int, while section ids are Strings, so comparing them needs a conversion.
         */
        private int courseId;
        private String courseName;
        private List<SectionListBean> sectionList;

        public int getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public List<SectionListBean> getSectionList() {
            return sectionList;
        }

        /**
         * Each section carries only an id and a name.
         */
        public static class SectionListBean {

            private String id;
            private String sectionName;

            public String getId() {
                return id;
            }

            public String getSectionName() {
                return sectionName;
            }
        }
    }
}
