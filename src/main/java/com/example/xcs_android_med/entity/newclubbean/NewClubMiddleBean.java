/*
 * Holds one server reply: a status code, a message and a data block that gathers lists of answered
 * questions, articles and hot topics, one comment article and two plate id strings. Only getters
 * exist, so nothing shown assigns the fields; they hold whatever a reflective deserializer writes
 * into them, and otherwise keep Java's defaults, null for objects, lists and boxed numbers, 0 or
 * false for primitives. Callers reach the payload through getData and then the nested getters, and
 * each step can yield null when the reply omits that part.
 */
package com.example.xcs_android_med.entity.newclubbean;

import java.util.List;

public class NewClubMiddleBean {

    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The payload of the reply; any of its lists may be null rather than empty when the reply
     * leaves it out, so callers check before iterating.
     */
    public static class DataBean {

        private List<AnswerQuestionsListBean> answerQuestionsList;
        private List<ArticleListBean> articleList;
        private CommentArticleBean commentArticle;
        /**
         * The two plate ids are kept as strings, not numbers, so they are passed on unparsed.
         */
        private String commentPlateId;
        private List<HotTopicListBean> hotTopicList;
        private String questionPlateId;

        public List<AnswerQuestionsListBean> getAnswerQuestionsList() {
            return answerQuestionsList;
        }

        public List<ArticleListBean> getArticleList() {
            return articleList;
        }

        public CommentArticleBean getCommentArticle() {
            return commentArticle;
        }

        public String getCommentPlateId() {
            return commentPlateId;
        }

        public List<HotTopicListBean> getHotTopicList() {
            return hotTopicList;
        }

        public String getQuestionPlateId() {
            return questionPlateId;
        }

        /**
         * One answered-question entry: the article it belongs to, its text and how many responses
         * it has.
         */
        public static class AnswerQuestionsListBean {

            /**
             * Boxed Long, so a missing id stays null and unboxing it into a long would throw a
             * NullPointerException.
             */
            private Long articleId;
            private String content;
            private int responsesNum;

            public Long getArticleId() {
                return articleId;
            }

            public String getContent() {
                return content;
            }

            public int getResponsesNum() {
                return responsesNum;
            }
        }

        /**
         * One article row: price text, payment type, display time and title, with flags for
         * whether it is already paid and whether VIP applies.
         */
        public static class ArticleListBean {

            private boolean alreadyPaid;
            private Long articleId;
            private String chargeAmount;
            private boolean hasVip;
            /**
             * Boxed here, unlike the int payType of CommentArticleBean, so this one can be null
             * when the reply omits it.
             */
            private Integer payType;
            private String showTime;
            private String title;

            public boolean getAlreadyPaid() {
                return alreadyPaid;
            }

            public Long getArticleId() {
                return articleId;
            }

            public String getChargeAmount() {
                return chargeAmount;
            }

            public boolean getHasVip() {
                return hasVip;
            }

            public Integer getPayType() {
                return payType;
            }

            public String getShowTime() {
                return showTime;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * The single comment article held directly in the data block rather than in a list.
         */
        public static class CommentArticleBean {

            private Long articleId;
            private String chargeAmount;
            private String content;
            private int payType;
            private String showTime;

            public Long getArticleId() {
                return articleId;
            }

            public String getChargeAmount() {
                return chargeAmount;
            }

            public String getContent() {
                return content;
            }

            public int getPayType() {
                return payType;
            }

            public String getShowTime() {
                return showTime;
            }
        }

        /**
         * One hot topic: its id, its title and how many people take part.
         */
        public static class HotTopicListBean {

            private int participantsNum;
            private String title;
            private Long topicId;

            public int getParticipantsNum() {
                return participantsNum;
            }

            public String getTitle() {
                return title;
            }

            public Long getTopicId() {
                return topicId;
            }
        }
    }
}
