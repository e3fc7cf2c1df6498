/*
 * Models a homework set: DataBean holds a hasDone flag and a list of questions, and each question
 * holds its answer options. Questions and options implement Serializable, so they can go through
 * Java serialization as long as the runtime list objects are serializable too. Setters on
 * customerAnswerCode, selected, checked and customerSelected let callers record a user's answers
 * on the loaded objects. The remaining fields are read-only.
 */
package com.example.xcs_android_med.entity.oldentity;

import java.io.Serializable;
import java.util.List;

public class DoHomeWorkEntity {

    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean hasDone;
        private List<HomeworkListBean> homeworkList;

        public boolean isHasDone() {
            return hasDone;
        }

        public List<HomeworkListBean> getHomeworkList() {
            return homeworkList;
        }

        /**
         * Any field added here or in AnswerListBean must itself be serializable, or writing a
         * question out throws NotSerializableException.
         */
        public static class HomeworkListBean implements Serializable {

            private String homeworkId;
            private int type;
            private String question;
            private String analysis;
            /**
             * rightAnswerCode is read-only, while customerAnswerCode has a setter, so the chosen
             * code can be stored next to the correct one on the same object.
             */
            private String rightAnswerCode;
            private String customerAnswerCode;
            /**
             * Has only a setter, so this class offers no way to read the value back.
             */
            private boolean selected;
            private List<AnswerListBean> answerList;

            public String getHomeworkId() {
                return homeworkId;
            }

            public int getType() {
                return type;
            }

            public String getQuestion() {
                return question;
            }

            public String getAnalysis() {
                return analysis;
            }

            public String getRightAnswerCode() {
                return rightAnswerCode;
            }

            public String getCustomerAnswerCode() {
                return customerAnswerCode;
            }

            public void setCustomerAnswerCode(String customerAnswerCode) {
                this.customerAnswerCode = customerAnswerCode;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public List<AnswerListBean> getAnswerList() {
                return answerList;
            }

            public static class AnswerListBean implements Serializable {

                private String answerCode;
                private String content;
                /**
                 * checked has only a setter, while customerSelected has both a getter and a
                 * setter.
                 */
                private boolean checked;
                private boolean customerSelected;

                public String getAnswerCode() {
                    return answerCode;
                }

                public String getContent() {
                    return content;
                }

                public void setChecked(boolean checked) {
                    this.checked = checked;
                }

                public boolean isCustomerSelected() {
                    return customerSelected;
                }

                public void setCustomerSelected(boolean customerSelected) {
                    this.customerSelected = customerSelected;
                }
            }
        }
    }
}
