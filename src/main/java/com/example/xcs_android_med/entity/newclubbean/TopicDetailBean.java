/*
 * Models a topic page: DataBean pairs one HeadTopicInfoBean describing the topic with a list of
 * ParentCommentListBean entries and two paging totals. In the header only hasFollow has a setter,
 * while each comment has setters for every field except its image list. Callers can therefore
 * change follow state, like state and counts on the loaded objects without building new ones.
 * Reads go through getData() and then the nested getters, and any nested reference can be null.
 */
package com.example.xcs_android_med.entity.newclubbean;

import java.util.List;

public class TopicDetailBean {

    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private HeadTopicInfoBean headTopicInfo;
        private List<ParentCommentListBean> parentCommentList;
        /**
         * totalPages is a primitive int that reads 0 when unset, while totalRows is a boxed
         * Integer that stays null, so getTotalRows() needs a null check before unboxing.
         */
        private int totalPages;
        private Integer totalRows;

        public HeadTopicInfoBean getHeadTopicInfo() {
            return headTopicInfo;
        }

        public List<ParentCommentListBean> getParentCommentList() {
            return parentCommentList;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public Integer getTotalRows() {
            return totalRows;
        }

        public static class HeadTopicInfoBean {

            private String content;
            private int discussNum;
            /**
             * An int flag rather than a boolean; setHasFollow lets callers overwrite it in place.
             */
            private int hasFollow;
            private int lookNum;
            /**
             * A single string here, whereas each comment keeps its images as a List in
             * commentImgs.
             */
            private String showImages;
            private String title;

            public String getContent() {
                return content;
            }

            public int getDiscussNum() {
                return discussNum;
            }

            public int getHasFollow() {
                return hasFollow;
            }

            public void setHasFollow(int hasFollow) {
                this.hasFollow = hasFollow;
            }

            public int getLookNum() {
                return lookNum;
            }

            public String getShowImages() {
                return showImages;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class ParentCommentListBean {

            /**
             * clickNum and commentNum are primitives with setters, so a count can be changed on
             * the existing object, for example from 4 to 5, and an unset count reads 0.
             */
            private int clickNum;
            private List<String> commentImgs;
            private int commentNum;
            private String content;
            /**
             * Boxed Integer, so null means unset; unboxing a null hasLike throws
             * NullPointerException.
             */
            private Integer hasLike;
            private String headImage;
            private String nickname;
            /**
             * Boxed Long that stays null when unset.
             */
            private Long parentId;
            private String showTime;

            public int getClickNum() {
                return clickNum;
            }

            public void setClickNum(int clickNum) {
                this.clickNum = clickNum;
            }

            public List<String> getCommentImgs() {
                return commentImgs;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public Integer getHasLike() {
                return hasLike;
            }

            public void setHasLike(Integer hasLike) {
                this.hasLike = hasLike;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public Long getParentId() {
                return parentId;
            }

            public void setParentId(Long parentId) {
                this.parentId = parentId;
            }

            public String getShowTime() {
                return showTime;
            }

            public void setShowTime(String showTime) {
                this.showTime = showTime;
            }
        }
    }
}
