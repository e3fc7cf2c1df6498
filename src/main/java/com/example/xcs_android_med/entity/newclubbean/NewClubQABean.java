/*
 * Holds one page of entries: a list of ArticleListBean items and a total page count. All values
 * are read through getters and there are no setters, so these objects cannot be changed through
 * their own methods.
 */
package com.example.xcs_android_med.entity.newclubbean;

import java.util.List;

public class NewClubQABean {

    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ArticleListBean> articleList;
        private int totalPages;

        public List<ArticleListBean> getArticleList() {
            return articleList;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public static class ArticleListBean {

            /**
             * Primitive int, so an entry with no count reads 0. articleId below is a Long and
             * reads null instead.
             */
            private int answerNum;
            private Long articleId;
            private String content;
            private String headImage;
            private String nickname;
            private String showTime;

            public int getAnswerNum() {
                return answerNum;
            }

            public Long getArticleId() {
                return articleId;
            }

            public String getContent() {
                return content;
            }

            public String getHeadImage() {
                return headImage;
            }

            public String getNickname() {
                return nickname;
            }

            public String getShowTime() {
                return showTime;
            }
        }
    }
}
