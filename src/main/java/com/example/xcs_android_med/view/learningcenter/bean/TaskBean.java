/*
 * Holds a response of per-section task entries with a chapter name, a section id and an integer
 * task status; only the entries have getters, not the list.
 */
package com.example.xcs_android_med.view.learningcenter.bean;

import java.util.List;

public class TaskBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public static class DataBean {

        private String chapterName;
        private String sectionId;
        private int taskStatus;

        public String getChapterName() {
            return chapterName;
        }

        public String getSectionId() {
            return sectionId;
        }

        public int getTaskStatus() {
            return taskStatus;
        }
    }
}
