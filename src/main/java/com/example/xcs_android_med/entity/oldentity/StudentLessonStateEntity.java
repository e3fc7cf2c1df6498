/*
 * Holds a response whose data is one DataBean with a boolean flag and an int typeCode. getData
 * returns null when no data value was set, so callers must check it before reading flag or
 * typeCode.
 */
package com.example.xcs_android_med.entity.oldentity;

public class StudentLessonStateEntity {

    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean flag;
        private int typeCode;

        /**
         * flag is a primitive, so it reads false unless it was set.
         */
        public boolean getFlag() {
            return flag;
        }

        public int getTypeCode() {
            return typeCode;
        }
    }
}
