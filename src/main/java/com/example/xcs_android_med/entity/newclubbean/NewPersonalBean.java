/*
 * Carries one user's page: customer info, a follow flag, a paged list of article entries and two
 * plate lists. setFollowed on DataBean, and setHasLike, setLayoutType and setLikeNum on
 * ArticleListBean, are the only writers. Those four values are therefore the only ones a caller
 * can change after loading. Everything else is read through getters that return fields as stored.
 */
package com.example.xcs_android_med.entity.newclubbean;

import java.util.ArrayList;
import java.util.List;

public class NewPersonalBean {

    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ArticleListBean> articleList;
        private CustomerInfoBean customerInfo;
        /**
         * Primitive boolean, false when absent. setFollowed changes only this flag and leaves
         * CustomerInfoBean.fansNum as filled.
         */
        private boolean followed;
        private List<NewsPlateListBean> newsPlateList;
        private List<OrdinaryPlateBosBean> ordinaryPlateBos;
        private int totalPages;

        public List<ArticleListBean> getArticleList() {
            return articleList;
        }

        public CustomerInfoBean getCustomerInfo() {
            return customerInfo;
        }

        public boolean isFollowed() {
            return followed;
        }

        public void setFollowed(boolean followed) {
            this.followed = followed;
        }

        public List<NewsPlateListBean> getNewsPlateList() {
            return newsPlateList;
        }

        public List<OrdinaryPlateBosBean> getOrdinaryPlateBos() {
            return ordinaryPlateBos;
        }

        public int getTotalPages() {
            return totalPages;
        }

        /**
         * One entry type carries both article fields and comment fields (commentId,
         * commentContent, commentNum). Fields that were not filled stay null or 0, so check which
         * ids are non-null before using them.
         */
        public static class ArticleListBean {

            private boolean alreadyPaid;
            private int answerNum;
            private String articleContent;
            /**
             * articleId, commentId and id are three separate Long fields, each null when absent.
             * Compare them with equals rather than ==.
             */
            private Long articleId;
            private String chargeAmount;
            private int clickNum;
            private String commentContent;
            private Long commentId;
            private int commentNum;
            private String content;
            /**
             * hasLike and likeNum have separate setters, so updating one does not update the
             * other. Changing hasLike leaves likeNum at, say, 5 until setLikeNum is called with
             * the new total.
             */
            private int hasLike;
            private boolean hasVip;
            private String headImage;
            private Long id;
            /**
             * labels is an ArrayList while showImages is a List, so the two getters return
             * different declared types.
             */
            private ArrayList<LabelsBean> labels;
            /**
             * Boxed, so it reads null when absent. setLayoutType lets a caller store a value after
             * loading, including null.
             */
            private Integer layoutType;
            private int likeNum;
            private int lookNum;
            private String nickname;
            private int parentCommentCount;
            private int payType;
            private String plateName;
            /**
             * Plain int that defaults to 0. Its values are not interpreted in this class.
             */
            private int review;
            private List<String> showImages;
            private String showTime;
            private String title;

            public boolean getAlreadyPaid() {
                return alreadyPaid;
            }

            public int getAnswerNum() {
                return answerNum;
            }

            public String getArticleContent() {
                return articleContent;
            }

            public Long getArticleId() {
                return articleId;
            }

            public String getChargeAmount() {
                return chargeAmount;
            }

            public int getClickNum() {
                return clickNum;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public Long getCommentId() {
                return commentId;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public String getContent() {
                return content;
            }

            public int getHasLike() {
                return hasLike;
            }

            public void setHasLike(int hasLike) {
                this.hasLike = hasLike;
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

            public ArrayList<LabelsBean> getLabels() {
                return labels;
            }

            public Integer getLayoutType() {
                return layoutType;
            }

            public void setLayoutType(Integer layoutType) {
                this.layoutType = layoutType;
            }

            public int getLikeNum() {
                return likeNum;
            }

            public void setLikeNum(int likeNum) {
                this.likeNum = likeNum;
            }

            public int getLookNum() {
                return lookNum;
            }

            public String getNickname() {
                return nickname;
            }

            public int getParentCommentCount() {
                return parentCommentCount;
            }

            public int getPayType() {
                return payType;
            }

            public String getPlateName() {
                return plateName;
            }

            public int getReview() {
                return review;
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

        /**
         * The counts here are primitive ints, unlike the boxed counts in NewMyBean, so an absent
         * count reads 0 rather than null.
         */
        public static class CustomerInfoBean {

            private String address;
            private int fansNum;
            private int followNum;
            private String headImage;
            private String introduction;
            private int likeNum;
            private String nickname;
            /**
             * A String with no set of allowed values enforced here.
             */
            private String sex;

            public String getAddress() {
                return address;
            }

            public int getFansNum() {
                return fansNum;
            }

            public int getFollowNum() {
                return followNum;
            }

            public String getHeadImage() {
                return headImage;
            }

            public String getIntroduction() {
                return introduction;
            }

            public int getLikeNum() {
                return likeNum;
            }

            public String getNickname() {
                return nickname;
            }

            public String getSex() {
                return sex;
            }
        }

        /**
         * Pairs a Long id with a name. OrdinaryPlateBosBean below has no id at all, only a name
         * and a boxed type.
         */
        public static class NewsPlateListBean {

            private Long id;
            private String plateName;

            public Long getId() {
                return id;
            }

            public String getPlateName() {
                return plateName;
            }
        }

        public static class OrdinaryPlateBosBean {

            private String plateName;
            /**
             * Boxed Integer, null when absent. Unboxing it for a comparison then throws
             * NullPointerException.
             */
            private Integer showUserPublishType;

            public String getPlateName() {
                return plateName;
            }

            public Integer getShowUserPublishType() {
                return showUserPublishType;
            }
        }
    }
}
