/*
 * Holds a list of post subjects under getData().getSubjectList(). Each entry pairs an int
 * subjectId with its content string, and an absent subjectId reads as 0.
 */
package com.example.xcs_android_med.entity.oldentity;

import java.util.List;

public class MyPostEntity {

    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<SubjectListBean> subjectList;

        public List<SubjectListBean> getSubjectList() {
            return subjectList;
        }

        public static class SubjectListBean {

            private int subjectId;
            private String content;

            public int getSubjectId() {
                return subjectId;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
