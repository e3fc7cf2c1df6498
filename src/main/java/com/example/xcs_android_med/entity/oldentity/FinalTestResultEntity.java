/*
 * Holds an exam result: DataBean carries the customer name, the score and the total and right
 * question counts. All four are strings, so callers must parse them before doing any arithmetic.
 * For example, "8" out of "10" becomes numbers only after Integer.parseInt.
 */
package com.example.xcs_android_med.entity.oldentity;

public class FinalTestResultEntity {

    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String customerName;
        private String score;
        private String totalQuestionNum;
        private String rightQuestionNum;

        public String getCustomerName() {
            return customerName;
        }

        public String getScore() {
            return score;
        }

        public String getTotalQuestionNum() {
            return totalQuestionNum;
        }

        public String getRightQuestionNum() {
            return rightQuestionNum;
        }
    }
}
