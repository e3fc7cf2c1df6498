/*
 * Holds one page of article entries, a list of plate entries and a total page count under one data
 * object. Every accessor is a getter that returns its field as stored, and nothing here can change
 * a value after loading. Each ArticleListBean mixes primitive fields, which default to 0 or false,
 * with boxed fields, which default to null.
 */
package com.example.xcs_android_med.entity.newclubbean;

import java.util.List;

public class NewCollectBean {

    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ArticleListBean> articleList;
        private List<ShowPlateListBean> showPlateList;
        private int totalPages;

        public List<ArticleListBean> getArticleList() {
            return articleList;
        }

        public List<ShowPlateListBean> getShowPlateList() {
            return showPlateList;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public static class ArticleListBean {

            private int answerNum;
            /**
             * articleId and id are separate boxed Longs that can each be null on their own.
             * Null-check the one you need before unboxing it, and compare with equals.
             */
            private Long articleId;
            private String content;
            /**
             * Primitive boolean, so an entry without this value reads false.
             */
            private boolean hasVip;
            private String headImage;
            private Long id;
            /**
             * Boxed Integer that reads null when absent. Unboxing it for a switch or comparison
             * then throws NullPointerException.
             */
            private Integer layoutType;
            private String nickname;
            private int payType;
            private String plateName;
            private List<String> showImages;
            private String showTime;
            private String title;

            public int getAnswerNum() {
                return answerNum;
            }

            public Long getArticleId() {
                return articleId;
            }

            public String getContent() {
                return content;
            }

            public boolean getHasVip() {
                return hasVip;
            }

            public String getHeadImage() {
                return headImage;
            }

            public Long getId() {
                return id;
            }

            public Integer getLayoutType() {
                return layoutType;
            }

            public String getNickname() {
                return nickname;
            }

            public int getPayType() {
                return payType;
            }

            public String getPlateName() {
                return plateName;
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
        }

        public static class ShowPlateListBean {

            /**
             * Primitive long, unlike the Long ids elsewhere in this package. It reads 0 when
             * absent, is never null, and can be compared with ==.
             */
            private long plateId;
            private String showPlateName;

            public long getPlateId() {
                return plateId;
            }

            public String getShowPlateName() {
                return showPlateName;
            }
        }
    }
}
