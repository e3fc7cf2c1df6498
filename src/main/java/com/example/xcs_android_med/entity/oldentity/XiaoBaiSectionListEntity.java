/*
 * Flat mutable bean for one section with nine fields, each with a plain getter and setter and no
 * validation. Its fields match, by name and type, a subset of
 * XiaoBaiLessonEntity.DataBean.MenuBean.SectionListBean, but it is a separate class, does not
 * implement Serializable, and lacks finishedExercises, hasPass and sumScore.
 */
package com.example.xcs_android_med.entity.oldentity;

public class XiaoBaiSectionListEntity {
    private String sectionName;
    private String isStudyMsg;
    private String courseId;
    private String chapterId;
    /**
     * isStudyCode and isUnlock are boxed Integers, so either may be null, and unboxing a null one
     * into an int throws NullPointerException.
     */
    private Integer isStudyCode;
    private String studyNum;
    private Integer isUnlock;
    private String sectionId;
    /**
     * hasGraduationExam is the only primitive field, so it reads false when never set; its getter
     * isHasGraduationExam exposes the JavaBeans property hasGraduationExam.
     */
    private boolean hasGraduationExam;

    public boolean isHasGraduationExam() {
        return hasGraduationExam;
    }

    public void setHasGraduationExam(boolean hasGraduationExam) {
        this.hasGraduationExam = hasGraduationExam;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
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

    public Integer getIsStudyCode() {
        return isStudyCode;
    }

    public void setIsStudyCode(Integer isStudyCode) {
        this.isStudyCode = isStudyCode;
    }

    public String getStudyNum() {
        return studyNum;
    }

    public void setStudyNum(String studyNum) {
        this.studyNum = studyNum;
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
}
