/*
 * Mutable holder pairing a homework id and a cousturmAnswer string with a list of
 * DoHomeWorkEntity.DataBean.HomeworkListBean.AnswerListBean items, each reached through a plain
 * getter and setter.
 */
package com.example.xcs_android_med.entity.oldentity;

import java.util.List;

public class HomeWorkEntity {

    private String homeWorkId;
    private String cousturmAnswer;
    /**
     * DoHomeWorkEntity is used without an import, so it lives in this same package; the setter
     * keeps the list reference itself, so later edits to that list show through the getter.
     */
    private List<DoHomeWorkEntity.DataBean.HomeworkListBean.AnswerListBean> answerListBeans;

    public String getHomeWorkId() {
        return homeWorkId;
    }

    public void setHomeWorkId(String homeWorkId) {
        this.homeWorkId = homeWorkId;
    }

    public String getCousturmAnswer() {
        return cousturmAnswer;
    }

    public void setCousturmAnswer(String cousturmAnswer) {
        this.cousturmAnswer = cousturmAnswer;
    }

    public List<DoHomeWorkEntity.DataBean.HomeworkListBean.AnswerListBean> getAnswerListBeans() {
        return answerListBeans;
    }

    public void setAnswerListBeans(List<DoHomeWorkEntity.DataBean.HomeworkListBean.AnswerListBean> answerListBeans) {
        this.answerListBeans = answerListBeans;
    }
}
