/*
 * Response envelope with a boxed Integer code, a String message and one DataBean holding
 * contentType and content, audioUrl, lowerSectionId and upperSectionId, noteId, sectionName,
 * coverImage, closeMediaPlayer and three Boolean flags. Every field uses a wrapper or reference
 * type, so anything unset is null rather than 0 or false. Accessors only store and return values.
 */
package com.example.xcs_android_med.entity.oldentity;

public class XiaoBaiLessonDetailEntity {
    /**
     * code is Integer, not int: comparing it with an int auto-unboxes it and throws
     * NullPointerException when code is null, so check for null first.
     */
    private Integer code;
    private String message;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean is static, so it can be built without an outer instance.
     */
    public static class DataBean {

        private Integer contentType;
        /**
         * content is typed Object, so its runtime type is whatever was assigned and readers must
         * check it before casting; contentType is a separate Integer, and nothing here ties its
         * value to content's type.
         */
        private Object content;
        /**
         * taskCode, taskStatus and lowerSectionUnlock are Boolean wrappers; using one directly in
         * an if statement unboxes it and throws NullPointerException when it is null, whereas
         * Boolean.TRUE.equals(x) treats null as false.
         */
        private Boolean taskCode;
        private String audioUrl;
        private String lowerSectionId;
        private String upperSectionId;
        private String sectionName;
        private String noteId;
        private Boolean taskStatus;
        private Boolean lowerSectionUnlock;
        private String coverImage;
        /**
         * closeMediaPlayer is a String, not a Boolean, so any text is accepted and nothing here
         * interprets it.
         */
        private String closeMediaPlayer;

        public String getCloseMediaPlayer() {
            return closeMediaPlayer;
        }

        public void setCloseMediaPlayer(String closeMediaPlayer) {
            this.closeMediaPlayer = closeMediaPlayer;
        }

        public String getNoteId() {
            return noteId;
        }

        public void setNoteId(String noteId) {
            this.noteId = noteId;
        }

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public Boolean getTaskCode() {
            return taskCode;
        }

        public void setTaskCode(Boolean taskCode) {
            this.taskCode = taskCode;
        }

        public Boolean getLowerSectionUnlock() {
            return lowerSectionUnlock;
        }

        public void setLowerSectionUnlock(Boolean lowerSectionUnlock) {
            this.lowerSectionUnlock = lowerSectionUnlock;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public String getUpperSectionId() {
            return upperSectionId;
        }

        public void setUpperSectionId(String upperSectionId) {
            this.upperSectionId = upperSectionId;
        }

        public Integer getContentType() {
            return contentType;
        }

        public void setContentType(Integer contentType) {
            this.contentType = contentType;
        }

        public Object getContent() {
            return content;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        public String getLowerSectionId() {
            return lowerSectionId;
        }

        public void setLowerSectionId(String lowerSectionId) {
            this.lowerSectionId = lowerSectionId;
        }

        public Boolean getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(Boolean taskStatus) {
            this.taskStatus = taskStatus;
        }
    }
}
