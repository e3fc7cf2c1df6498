package com.example.xcs_android_med.entity.oldentity;

import java.util.List;

public class MyPostEntity {

    private int code;
    private String message;
    private DataBean data;

    public static class DataBean {

        private List<SubjectListBean> subjectList;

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
