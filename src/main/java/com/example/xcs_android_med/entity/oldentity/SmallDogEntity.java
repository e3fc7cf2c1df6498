/*
 * Models a course outline in three levels: DataBean holds the course name, cover, description and
 * unlock counts along with a list of chapters, and each chapter holds a list of sections. Callers
 * walk getData().getCourseChapterBoList() and then each chapter's getCourseSectionList(). Chapters
 * carry a mutable choice flag and sections a mutable checked flag, the only setters in the tree,
 * so selection state lives on the loaded objects. hasPass and learnedCode are boxed and may be
 * null, while primitives default to 0 or false.
 */
package com.example.xcs_android_med.entity.oldentity;

import java.util.List;

public class SmallDogEntity {

    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String courseName;
        private String coverImage;
        private String description;
        /**
         * sectiontotalNum and sectionUnlockNum are ints, while unlockProgressNum is a separate
         * String that this class never derives from them. For example, 3 unlocked of 10 produces
         * no progress value here.
         */
        private int sectiontotalNum;
        private int sectionUnlockNum;
        private String unlockProgressNum;
        private List<CourseChapterBoListBean> courseChapterBoList;

        public String getCourseName() {
            return courseName;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getDescription() {
            return description;
        }

        public int getSectiontotalNum() {
            return sectiontotalNum;
        }

        public int getSectionUnlockNum() {
            return sectionUnlockNum;
        }

        public String getUnlockProgressNum() {
            return unlockProgressNum;
        }

        public List<CourseChapterBoListBean> getCourseChapterBoList() {
            return courseChapterBoList;
        }

        public static class CourseChapterBoListBean {

            private String id;
            private String chapterName;
            /**
             * A plain int code, so an unset value reads as 0 and cannot be told apart from an
             * explicit 0.
             */
            private int chapterType;
            private boolean unlock;
            /**
             * Chapters and sections each carry their own hasGraduationExam flag, and nothing here
             * keeps the two in step.
             */
            private boolean hasGraduationExam;
            /**
             * Boxed Boolean returned by isHasPass(), so it can be null, and unboxing it in an if
             * test or a boolean assignment throws NullPointerException.
             */
            private Boolean hasPass;
            private int sumScore;
            /**
             * The only chapter field with a setter, letting callers toggle selection on a chapter
             * in place.
             */
            private boolean choice;
            private List<CourseSectionListBean> courseSectionList;

            public String getId() {
                return id;
            }

            public String getChapterName() {
                return chapterName;
            }

            public int getChapterType() {
                return chapterType;
            }

            public boolean getUnlock() {
                return unlock;
            }

            public boolean getHasGraduationExam() {
                return hasGraduationExam;
            }

            public Boolean isHasPass() {
                return hasPass;
            }

            public int getSumScore() {
                return sumScore;
            }

            public boolean isChoice() {
                return choice;
            }

            public void setChoice(boolean choice) {
                this.choice = choice;
            }

            public List<CourseSectionListBean> getCourseSectionList() {
                return courseSectionList;
            }

            public static class CourseSectionListBean {

                private String id;
                private String chapterId;
                private String courseId;
                private String sectionName;
                /**
                 * sectionType and sectionStatus are plain ints that read 0 when unset.
                 */
                private int sectionType;
                private int sectionStatus;
                /**
                 * Boxed Integer, so null is possible; compare it with equals or null-check it
                 * before unboxing.
                 */
                private Integer learnedCode;
                /**
                 * This message belongs to the section and is separate from the outer class's
                 * message field.
                 */
                private String message;
                /**
                 * listenTime, readTime and studentsNum are strings, so any counting or time
                 * arithmetic needs parsing first.
                 */
                private String listenTime;
                private String readTime;
                private String studentsNum;
                /**
                 * These primitive flags read false when unset.
                 */
                private boolean lastTimeLearning;
                private boolean hasGraduationExam;
                private boolean finishedExercises;
                /**
                 * The only section field with a setter, letting callers mark a section as checked
                 * in place.
                 */
                private boolean checked;

                public String getId() {
                    return id;
                }

                public String getChapterId() {
                    return chapterId;
                }

                public String getCourseId() {
                    return courseId;
                }

                public String getSectionName() {
                    return sectionName;
                }

                public int getSectionType() {
                    return sectionType;
                }

                public int getSectionStatus() {
                    return sectionStatus;
                }

                public Integer getLearnedCode() {
                    return learnedCode;
                }

                public String getMessage() {
                    return message;
                }

                public String getListenTime() {
                    return listenTime;
                }

                public String getReadTime() {
                    return readTime;
                }

                public String getStudentsNum() {
                    return studentsNum;
                }

                public boolean getLastTimeLearning() {
                    return lastTimeLearning;
                }

                public boolean getHasGraduationExam() {
                    return hasGraduationExam;
                }

                public boolean isFinishedExercises() {
                    return finishedExercises;
                }

                public boolean isChecked() {
                    return checked;
                }

                public void setChecked(boolean checked) {
                    this.checked = checked;
                }
            }
        }
    }
}
