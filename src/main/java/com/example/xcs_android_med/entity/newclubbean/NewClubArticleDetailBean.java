/*
 * Carries a response with a message getter. Its data holds an ArticleDetailBean, a list of
 * ParentCommentListBean top-level comments, and the comment page and row totals. Each top-level
 * comment carries its own list of SonCommentListBean replies. ArticleDetailBean is read-only
 * except for its three has-flags, while every field of the two comment classes has a setter, so
 * callers can change comments in place.
 */
package com.example.xcs_android_med.entity.newclubbean;

import java.util.List;

public class NewClubArticleDetailBean {

    private int code;
    private String message;
    private DataBean data;

    /**
     * This is the only wrapper-level getter besides getData; code has none.
     */
    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ArticleDetailBean articleDetail;
        private List<ParentCommentListBean> parentCommentList;
        /**
         * Boxed Integer, so it can be null, unlike the int counters in the nested classes;
         * unboxing a null value here throws NullPointerException.
         */
        private Integer parentCommentTotalPages;
        /**
         * Has the same nullability as parentCommentTotalPages.
         */
        private Integer parentCommentTotalRows;

        public ArticleDetailBean getArticleDetail() {
            return articleDetail;
        }

        /**
         * Returns the stored list itself, so changes to it are seen by every holder of this bean.
         */
        public List<ParentCommentListBean> getParentCommentList() {
            return parentCommentList;
        }

        public Integer getParentCommentTotalPages() {
            return parentCommentTotalPages;
        }

        public Integer getParentCommentTotalRows() {
            return parentCommentTotalRows;
        }

        /**
         * Holds the article's ids, counters, text, image list and three has-flags; only the
         * has-flags can be changed after parsing.
         */
        public static class ArticleDetailBean {

            /**
             * articleId and customerId are boxed Long, so they can be null, while the int counters
             * read 0 when never set.
             */
            private Long articleId;
            private int collectNum;
            private String content;
            private Long customerId;
            /**
             * hasCollect, hasFollow and hasLike are ints rather than booleans, and their setters
             * store whatever value is passed, without checks.
             */
            private int hasCollect;
            private int hasFollow;
            private int hasLike;
            private String headImage;
            private int lookNum;
            private String nickname;
            /**
             * Returned as the stored list, or null when never set.
             */
            private List<String> showImages;
            private String showTime;
            private String title;
            /**
             * totalLikeNum has no setter, so changing hasLike leaves this count as it was.
             */
            private int totalLikeNum;

            public Long getArticleId() {
                return articleId;
            }

            public int getCollectNum() {
                return collectNum;
            }

            public String getContent() {
                return content;
            }

            public Long getCustomerId() {
                return customerId;
            }

            public int getHasCollect() {
                return hasCollect;
            }

            public void setHasCollect(int hasCollect) {
                this.hasCollect = hasCollect;
            }

            public int getHasFollow() {
                return hasFollow;
            }

            public void setHasFollow(int hasFollow) {
                this.hasFollow = hasFollow;
            }

            public int getHasLike() {
                return hasLike;
            }

            public void setHasLike(int hasLike) {
                this.hasLike = hasLike;
            }

            public String getHeadImage() {
                return headImage;
            }

            public int getLookNum() {
                return lookNum;
            }

            public String getNickname() {
                return nickname;
            }

            public List<String> getShowImages() {
                return showImages;
            }

            public String getShowTime() {
                return showTime;
            }

            public String getTitle() {
                return title;
            }

            public int getTotalLikeNum() {
                return totalLikeNum;
            }
        }

        /**
         * Holds one top-level comment with its counters, nickname, head image, text, time and
         * reply list; every field has a getter and a setter.
         */
        public static class ParentCommentListBean {

            /**
             * clickNum and commentNum are plain ints with no bounds checks in their setters.
             */
            private int clickNum;
            private int commentNum;
            private String content;
            private int hasLike;
            private String headImage;
            private String nickname;
            /**
             * parentId is a boxed Long, so it can be null, and unboxing it to long would then
             * throw.
             */
            private Long parentId;
            private String showTime;
            /**
             * Holds the replies to this comment; it is null unless the data or setSonCommentList
             * sets it.
             */
            private List<SonCommentListBean> sonCommentList;

            public int getClickNum() {
                return clickNum;
            }

            public void setClickNum(int clickNum) {
                this.clickNum = clickNum;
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

            public int getHasLike() {
                return hasLike;
            }

            public void setHasLike(int hasLike) {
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

            public List<SonCommentListBean> getSonCommentList() {
                return sonCommentList;
            }

            /**
             * Replaces the whole reply list, storing the given list rather than a copy.
             */
            public void setSonCommentList(List<SonCommentListBean> sonCommentList) {
                this.sonCommentList = sonCommentList;
            }

            /**
             * Holds one reply with its content, time and two nicknames, parentNickname and
             * sonNickname.
             */
            public static class SonCommentListBean {

                private String content;
                private String parentNickname;
                private String showTime;
                /**
                 * sonId has a setter but no getter, so code outside this class cannot read it
                 * back.
                 */
                private Long sonId;
                private String sonNickname;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getParentNickname() {
                    return parentNickname;
                }

                public void setParentNickname(String parentNickname) {
                    this.parentNickname = parentNickname;
                }

                public String getShowTime() {
                    return showTime;
                }

                public void setShowTime(String showTime) {
                    this.showTime = showTime;
                }

                /**
                 * Stores the id; nothing in this class reads it.
                 */
                public void setSonId(Long sonId) {
                    this.sonId = sonId;
                }

                public String getSonNickname() {
                    return sonNickname;
                }

                public void setSonNickname(String sonNickname) {
                    this.sonNickname = sonNickname;
                }
            }
        }
    }
}
