/*
 * Holds a response listing class times. Each DataBean carries a class id, a time string and a full
 * flag as received, plus a checked flag that the app can change on its own.
 */
package com.example.xcs_android_med.entity.oldentity;

import java.util.List;

public class StartCourseTimeEntity {

    private int code;
    private String message;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Both the id and the time are Strings, so any ordering or parsing of times has to happen
         * in the caller.
         */
        private String classId;
        private String classTime;
        private boolean hasFull;
        private boolean checked;

        public String getClassId() {
            return classId;
        }

        public String getClassTime() {
            return classTime;
        }

        public boolean isHasFull() {
            return hasFull;
        }

        public boolean getChecked() {
            return checked;
        }

        /**
         * checked is the only field with a setter, so it can record a local selection while the
         * other fields keep their received values.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
