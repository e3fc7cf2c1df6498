/*
 * Wraps two lists of topic entries and a single page count. HotTopicListBean holds only articleId,
 * participantsNum and title, three of the seven fields ClubTopicListBean carries, so code shared
 * by both lists can rely on those three alone. No setters exist, so values stay as filled.
 */
package com.example.xcs_android_med.entity.newclubbean;

import java.util.List;

public class NewClubTopicBean {

    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ClubTopicListBean> clubTopicList;
        private List<HotTopicListBean> hotTopicList;
        /**
         * Primitive int that reads 0 when absent. It is one total for the whole response, with no
         * separate total for the hot-topic list.
         */
        private int totalPages;

        public List<ClubTopicListBean> getClubTopicList() {
            return clubTopicList;
        }

        public List<HotTopicListBean> getHotTopicList() {
            return hotTopicList;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public static class ClubTopicListBean {

            /**
             * Boxed Long, null when absent. Compare it with equals, not ==.
             */
            private Long articleId;
            private int articleType;
            private String content;
            private int parentCommentNum;
            private int participantsNum;
            /**
             * Declared as List, so any List implementation may be stored, and the getter returns
             * it as is.
             */
            private List<String> showImages;
            private String title;

            public Long getArticleId() {
                return articleId;
            }

            public int getArticleType() {
                return articleType;
            }

            public String getContent() {
                return content;
            }

            public int getParentCommentNum() {
                return parentCommentNum;
            }

            public int getParticipantsNum() {
                return participantsNum;
            }

            public List<String> getShowImages() {
                return showImages;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class HotTopicListBean {

            private Long articleId;
            private int participantsNum;
            private String title;

            public Long getArticleId() {
                return articleId;
            }

            public int getParticipantsNum() {
                return participantsNum;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
