/*
 * Holds a homework result: a course name, a total score, a right answer count, a graduation card
 * flag, a task status and a list of tasks. Each task has its options in answerList. The received
 * right answer and analysis sit next to customerAnswer, edAnswer and checked, which have setters.
 * The app can therefore record the user's input on the same objects it shows.
 */
package com.example.xcs_android_med.entity.oldentity;

import java.util.List;

public class XiaoBaiHomeWorkEntity {

    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String courseName;
        /**
         * sumScore is public, so it can be read or written directly as well as through
         * getSumScore.
         */
        public int sumScore;
        /**
         * The right answer count is kept as a String, not a number.
         */
        private String rightAnsewerNum;
        private boolean graduaCardReceived;
        /**
         * A boxed Boolean: it is null when unset, and unboxing it in a boolean context would throw
         * a NullPointerException.
         */
        private Boolean taskStatus;
        private List<TaskListBean> taskList;

        public String getCourseName() {
            return courseName;
        }

        public int getSumScore() {
            return sumScore;
        }

        public String getRightAnsewerNum() {
            return rightAnsewerNum;
        }

        public boolean getGraduaCardReceived() {
            return graduaCardReceived;
        }

        public Boolean getTaskStatus() {
            return taskStatus;
        }

        public List<TaskListBean> getTaskList() {
            return taskList;
        }

        public static class TaskListBean {

            private String id;
            private int taskType;
            private String taskTitle;
            private String analysis;
            /**
             * rigthAnswer holds the received correct answer. customerAnswer and edAnswer hold
             * values that the code can overwrite through their setters.
             */
            private String rigthAnswer;
            private String customerAnswer;
            private String edAnswer;
            /**
             * Settable but has no getter on this class.
             */
            private boolean checked;
            private List<AnswerListBean> answerList;

            public String getId() {
                return id;
            }

            public int getTaskType() {
                return taskType;
            }

            public String getTaskTitle() {
                return taskTitle;
            }

            public String getAnalysis() {
                return analysis;
            }

            public String getRigthAnswer() {
                return rigthAnswer;
            }

            public String getCustomerAnswer() {
                return customerAnswer;
            }

            public void setCustomerAnswer(String customerAnswer) {
                this.customerAnswer = customerAnswer;
            }

            public String getEdAnswer() {
                return edAnswer;
            }

            public void setEdAnswer(String edAnswer) {
                this.edAnswer = edAnswer;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public List<AnswerListBean> getAnswerList() {
                return answerList;
            }

            public static class AnswerListBean {

                private String answerCode;
                private String answerContent;
                /**
                 * An int per option rather than a boolean; it reads 0 unless set.
                 */
                private int rightAnswer;
                private boolean checked;

                public String getAnswerCode() {
                    return answerCode;
                }

                public String getAnswerContent() {
                    return answerContent;
                }

                public int getRightAnswer() {
                    return rightAnswer;
                }

                /**
                 * getChecked and isChecked both return the same checked field.
                 */
                public boolean getChecked() {
                    return checked;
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
