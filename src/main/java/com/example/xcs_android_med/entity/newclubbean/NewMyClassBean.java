/*
 * Holds a response whose data is a list of entries. Each entry is a set of String values read
 * through getters, with no setters and no numeric fields.
 */
package com.example.xcs_android_med.entity.newclubbean;

import java.util.List;

public class NewMyClassBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String campName;
        private String className;
        /**
         * startTime and endTime are Strings, so any ordering or range check needs them parsed.
         * Comparing them as text only gives the right order if both use the same fixed-width
         * format.
         */
        private String endTime;
        private String packageName;
        private String startTime;
        private String teacherQrCode;

        public String getCampName() {
            return campName;
        }

        public String getClassName() {
            return className;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTeacherQrCode() {
            return teacherQrCode;
        }
    }
}
