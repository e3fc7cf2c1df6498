/*
 * Nested response model: an envelope of Integer code, String message and one DataBean. The
 * DataBean holds class and camp strings, a topImgUrl string list and a list of MenuBean; each
 * MenuBean holds course, sectionId, chapterType and a list of SectionListBean, and each
 * SectionListBean holds one section's flags, counts and score. Data is read downward through
 * getters, as in getData().getMenu().get(0).getSectionList().get(0), and any level may be null or
 * empty, so each step needs a check. Accessors store and return references without copying.
 */
package com.example.xcs_android_med.entity.oldentity;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, as do its DataBean and nested beans.
 */
public class XiaoBaiLessonEntity implements Serializable {

    /**
     * code is a boxed Integer, so unboxing it while it is null throws NullPointerException.
     */
    private Integer code;
    private DataBean data;
    private String message;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Java serialization succeeds only if every object reachable from here is Serializable; the
     * List fields meet this only when their runtime implementation is serializable, as ArrayList
     * is. No class at any level declares serialVersionUID, so changing fields alters the derived
     * id and previously written forms no longer read.
     */
    public static class DataBean implements Serializable {

        private String classId;
        /**
         * classStartTime is kept as text with no format check, so callers comparing it to the
         * current time must parse it.
         */
        private String classStartTime;
        private String campId;
        private String className;
        private String campName;
        /**
         * topImgUrl and menu are stored by reference, so a caller that mutates a returned list
         * changes this object's state.
         */
        private List<String> topImgUrl;
        private List<MenuBean> menu;

        public String getClassStartTime() {
            return classStartTime;
        }

        public void setClassStartTime(String classStartTime) {
            this.classStartTime = classStartTime;
        }

        public List<String> getTopImgUrl() {
            return topImgUrl;
        }

        public void setTopImgUrl(List<String> topImgUrl) {
            this.topImgUrl = topImgUrl;
        }

        /**
         * qrCodeUrl sits between accessors but is an ordinary instance field like the others and
         * is serialized along with them.
         */
        private String qrCodeUrl;

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getCampId() {
            return campId;
        }

        public void setCampId(String campId) {
            this.campId = campId;
        }

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }

        public void setQrCodeUrl(String qrCodeUrl) {
            this.qrCodeUrl = qrCodeUrl;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public List<MenuBean> getMenu() {
            return menu;
        }

        public void setMenu(List<MenuBean> menu) {
            this.menu = menu;
        }

        public String getCampName() {
            return campName;
        }

        public void setCampName(String campName) {
            this.campName = campName;
        }

        /**
         * MenuBean is static and nested two levels deep, so its full name is
         * XiaoBaiLessonEntity.DataBean.MenuBean; its sectionId is separate from the sectionId
         * inside each SectionListBean, and nothing here keeps them consistent.
         */
        public static class MenuBean implements Serializable {

            private String course;
            private String sectionId;
            /**
             * chapterType is a boxed Integer and may be null; switching on it or unboxing it in
             * that case throws NullPointerException.
             */
            private Integer chapterType;
            private List<SectionListBean> sectionList;

            public Integer getChapterType() {
                return chapterType;
            }

            public void setChapterType(Integer chapterType) {
                this.chapterType = chapterType;
            }

            public String getCourse() {
                return course;
            }

            public void setCourse(String course) {
                this.course = course;
            }

            public String getSectionId() {
                return sectionId;
            }

            public void setSectionId(String sectionId) {
                this.sectionId = sectionId;
            }

            public List<SectionListBean> getSectionList() {
                return sectionList;
            }

            public void setSectionList(List<SectionListBean> sectionList) {
                this.sectionList = sectionList;
            }

            /**
             * SectionListBean has the same nine fields, with the same types, as
             * XiaoBaiSectionListEntity, plus finishedExercises, hasPass and sumScore; the two
             * classes share no supertype, so converting between them means copying field by field.
             */
            public static class SectionListBean implements Serializable {

                /**
                 * Wrapper fields (finishedExercises, isUnlock, isStudyCode) sit beside primitives
                 * (hasGraduationExam, hasPass, sumScore): wrappers read null when unset while
                 * primitives read false or 0, so only the wrappers can show absence.
                 */
                private Boolean finishedExercises;
                /**
                 * studyNum is a String, not a number; arithmetic on it needs parsing, which throws
                 * NumberFormatException on non-numeric text.
                 */
                private String studyNum;
                /**
                 * isUnlock and isStudyCode hold Integer values, not Booleans; their getters are
                 * getIsUnlock and getIsStudyCode, so under JavaBeans naming the properties are
                 * isUnlock and isStudyCode.
                 */
                private Integer isUnlock;
                private String sectionId;
                private String sectionName;
                private Integer isStudyCode;
                private String chapterId;
                private String courseId;
                private String isStudyMsg;
                private boolean hasGraduationExam;
                private boolean hasPass;
                private int sumScore;

                public Boolean getFinishedExercises() {
                    return finishedExercises;
                }

                public void setFinishedExercises(Boolean finishedExercises) {
                    this.finishedExercises = finishedExercises;
                }

                public String getStudyNum() {
                    return studyNum;
                }

                public void setStudyNum(String studyNum) {
                    this.studyNum = studyNum;
                }

                /**
                 * For primitive booleans the getters use the is prefix, so isHasPass and
                 * isHasGraduationExam map to the JavaBeans properties hasPass and
                 * hasGraduationExam, matching the field names.
                 */
                public boolean isHasPass() {
                    return hasPass;
                }

                public void setHasPass(boolean hasPass) {
                    this.hasPass = hasPass;
                }

                /**
                 * sumScore is a primitive int, so an unset score and a score of 0 look the same.
                 */
                public int getSumScore() {
                    return sumScore;
                }

                public void setSumScore(int sumScore) {
                    this.sumScore = sumScore;
                }

                public String getSectionName() {
                    return sectionName;
                }

                public void setSectionName(String sectionName) {
                    this.sectionName = sectionName;
                }

                public String getIsStudyMsg() {
                    return isStudyMsg;
                }

                public void setIsStudyMsg(String isStudyMsg) {
                    this.isStudyMsg = isStudyMsg;
                }

                public String getChapterId() {
                    return chapterId;
                }

                public void setChapterId(String chapterId) {
                    this.chapterId = chapterId;
                }

                public Integer getIsStudyCode() {
                    return isStudyCode;
                }

                public void setIsStudyCode(Integer isStudyCode) {
                    this.isStudyCode = isStudyCode;
                }

                public Integer getIsUnlock() {
                    return isUnlock;
                }

                public void setIsUnlock(Integer isUnlock) {
                    this.isUnlock = isUnlock;
                }

                public String getSectionId() {
                    return sectionId;
                }

                public void setSectionId(String sectionId) {
                    this.sectionId = sectionId;
                }

                public String getCourseId() {
                    return courseId;
                }

                public void setCourseId(String courseId) {
                    this.courseId = courseId;
                }

                public boolean isHasGraduationExam() {
                    return hasGraduationExam;
                }

                public void setHasGraduationExam(boolean hasGraduationExam) {
                    this.hasGraduationExam = hasGraduationExam;
                }
            }
        }
    }
}
