/*
 * Models a final exam: the outer object exposes a message and a DataBean listing
 * FinalExamQuestionsBean entries. Each entry has a type, question text, analysis, the right answer
 * code and a list of options. Questions and options implement Serializable, so whole questions can
 * go through Java serialization provided the runtime lists are serializable. An option's checked
 * flag is the one value that can be changed, which gives callers a place to mark picks on the
 * loaded options.
 */
package com.example.xcs_android_med.entity.oldentity;

import java.io.Serializable;
import java.util.List;

public class FinalTestEntity {

    private int code;
    private String message;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<FinalExamQuestionsBean> finalExamQuestions;

        public List<FinalExamQuestionsBean> getFinalExamQuestions() {
            return finalExamQuestions;
        }

        public static class FinalExamQuestionsBean implements Serializable {

            private int type;
            private String question;
            private String analysis;
            /**
             * A single code string, and no code in this class ties it to the answerCode values in
             * answerList.
             */
            private String rightAnswerCode;
            private List<AnswerListBean> answerList;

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

            public List<AnswerListBean> getAnswerList() {
                return answerList;
            }

            public static class AnswerListBean implements Serializable {

                private String answerCode;
                private String content;
                /**
                 * Defaults to false until setChecked changes it.
                 */
                private boolean checked;

                public String getAnswerCode() {
                    return answerCode;
                }

                public String getContent() {
                    return content;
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
