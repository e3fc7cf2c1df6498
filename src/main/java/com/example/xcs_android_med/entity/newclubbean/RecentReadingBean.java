/*
 * Models a list of recently read articles: the outer object carries a code, a message and a
 * DataBean, whose list holds one ReadRecordListBean per article. Callers reach a record through
 * getData().getReadRecordList() and then read its getters. No level has a setter. Any reference at
 * any level stays null when it was never filled.
 */
package com.example.xcs_android_med.entity.newclubbean;

import java.util.List;

public class RecentReadingBean {

    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ReadRecordListBean> readRecordList;

        public List<ReadRecordListBean> getReadRecordList() {
            return readRecordList;
        }

        public static class ReadRecordListBean {

            private String articleContent;
            /**
             * Boxed Long, so an absent id stays null, and unboxing it into a long throws
             * NullPointerException.
             */
            private Long articleId;
            private String articleTitle;
            private String headImage;
            private String nickname;
            private String plateId;
            private String plateName;
            /**
             * Kept as an int rather than a boolean, so callers compare it against numeric values.
             */
            private int showAuthorInfo;
            private String showTime;
            /**
             * Its getter is named getTopicFlag rather than isTopicFlag.
             */
            private boolean topicFlag;

            public String getArticleContent() {
                return articleContent;
            }

            public Long getArticleId() {
                return articleId;
            }

            public String getArticleTitle() {
                return articleTitle;
            }

            public String getHeadImage() {
                return headImage;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPlateId() {
                return plateId;
            }

            public String getPlateName() {
                return plateName;
            }

            public int getShowAuthorInfo() {
                return showAuthorInfo;
            }

            public String getShowTime() {
                return showTime;
            }

            public boolean getTopicFlag() {
                return topicFlag;
            }
        }
    }
}
