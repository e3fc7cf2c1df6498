/*
 * Mutable bean for one comment record: sixteen fields declared together, plus an int groupPosition
 * declared above them, each with a getter and setter. No method checks or transforms a value; each
 * setter stores what it is given and each getter returns it unchanged. Unset String and Object
 * fields stay null and unset int fields stay 0.
 */
package com.example.xcs_android_med.entity.oldentity;

public class ClubChildCommentEntity {
    /**
     * groupPosition is declared and accessed apart from the other fields but behaves the same way:
     * it is 0 until set, and any int, negative included, is stored as given.
     */
    private int groupPosition;

    public int getGroupPosition() {
        return groupPosition;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }


    private String commentContent;
    private String commentImg;
    /**
     * commentType, isIntegral and publisherType are ints, so a record that never sets them reads
     * as 0 and cannot be told apart from an explicit 0.
     */
    private int commentType;
    /**
     * createdTime is kept as text with no parsing or format check, so callers that compare or sort
     * times must parse it themselves.
     */
    private String createdTime;
    private String id;
    private int isIntegral;
    /**
     * parentId and parentPublisherName are independent strings; nothing here ties them together or
     * checks that parentId matches another record's id.
     */
    private String parentId;
    private String parentPublisherName;
    private String profilePhoto;
    private String publisherId;
    private String publisherName;
    private int publisherType;
    /**
     * resultCommentImgs and subCommentList are typed Object, so whatever value is assigned is held
     * without a type check, and readers must cast it, which throws ClassCastException if the
     * runtime type differs.
     */
    private Object resultCommentImgs;
    private Object subCommentList;
    private String subjectId;
    /**
     * totalPage is an int kept on each comment with no link to the other fields, and it defaults
     * to 0.
     */
    private int totalPage;

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getCommentImg() {
        return commentImg;
    }

    public void setCommentImg(String commentImg) {
        this.commentImg = commentImg;
    }

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsIntegral() {
        return isIntegral;
    }

    public void setIsIntegral(int isIntegral) {
        this.isIntegral = isIntegral;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentPublisherName() {
        return parentPublisherName;
    }

    public void setParentPublisherName(String parentPublisherName) {
        this.parentPublisherName = parentPublisherName;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public int getPublisherType() {
        return publisherType;
    }

    public void setPublisherType(int publisherType) {
        this.publisherType = publisherType;
    }

    public Object getResultCommentImgs() {
        return resultCommentImgs;
    }

    public void setResultCommentImgs(Object resultCommentImgs) {
        this.resultCommentImgs = resultCommentImgs;
    }

    public Object getSubCommentList() {
        return subCommentList;
    }

    public void setSubCommentList(Object subCommentList) {
        this.subCommentList = subCommentList;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
