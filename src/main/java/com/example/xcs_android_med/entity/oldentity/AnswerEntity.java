/*
 * Mutable Serializable holder for an int taskType and two strings, homeworkId and customerAnswers,
 * each read and written through a plain getter and setter.
 */
package com.example.xcs_android_med.entity.oldentity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * removing a field changes it.
 */
public class AnswerEntity implements Serializable {
    private int taskType;
    private String homeworkId;
    private String customerAnswers;

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public String getCustomerAnswers() {
        return customerAnswers;
    }

    public void setCustomerAnswers(String customerAnswers) {
        this.customerAnswers = customerAnswers;
    }

}
