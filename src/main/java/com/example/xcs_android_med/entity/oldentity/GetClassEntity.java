/*
 * Holds one class assignment: DataBean carries class, period and packing ids or names, a lecture
 * start time string and a teacher QR code string, plus two boolean flags. The flags use
 * get-prefixed getters, getHaveChooseClass and getShowAddTeacher, rather than is-prefixed ones.
 * Every field is read-only, string fields stay null when unset, and the booleans read false.
 */
package com.example.xcs_android_med.entity.oldentity;

public class GetClassEntity {

    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String classId;
        private String className;
        private String campPeriodName;
        private String packingId;
        private String lectureStartTime;
        private String teacherQrCode;
        private boolean haveChooseClass;
        private boolean showAddTeacher;

        public String getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public String getCampPeriodName() {
            return campPeriodName;
        }

        public String getPackingId() {
            return packingId;
        }

        public String getLectureStartTime() {
            return lectureStartTime;
        }

        public String getTeacherQrCode() {
            return teacherQrCode;
        }

        public boolean getHaveChooseClass() {
            return haveChooseClass;
        }

        public boolean getShowAddTeacher() {
            return showAddTeacher;
        }
    }
}
