/*
 * Holds a boolean flag and a list of template entries, each pairing a content string with a course
 * package id. Unlike most of these classes, it exposes code and message as well as data, so
 * callers can check the code before reading the list.
 */
package com.example.xcs_android_med.entity.oldentity;

import java.util.List;

public class SignContranctEntity {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean flag;
        private List<ConTractTempLateListsBean> conTractTempLateLists;

        /**
         * This boolean's getter uses the get prefix rather than is.
         */
        public boolean getFlag() {
            return flag;
        }

        public List<ConTractTempLateListsBean> getConTractTempLateLists() {
            return conTractTempLateLists;
        }

        public static class ConTractTempLateListsBean {

            private String content;
            private String coursePackageId;

            public String getContent() {
                return content;
            }

            public String getCoursePackageId() {
                return coursePackageId;
            }
        }
    }
}
