/*
 * Carries one page of an article feed plus a category list and two page-level values: a boolean
 * permission flag and the total page count. ArticListBean is the only class here with setters. It
 * has one for every field except customerId, so feed items can be edited in place after loading.
 * The envelope, DataBean and CategoryListBean offer only getters. Getters hand back fields as
 * stored, so the lists they return are the bean's own.
 */
package com.example.xcs_android_med.entity.newclubbean;

import java.util.ArrayList;
import java.util.List;

public class NewClubHotNewsBean {

    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ArticListBean> articList;
        private List<CategoryListBean> categoryList;
        /**
         * Primitive boolean, so a response without this value reads false.
         */
        private boolean haveVipPermissions;
        /**
         * Zero when absent, so a check of the form nextPage <= totalPages fails for every page
         * number from 1 up.
         */
        private int totalPages;

        public List<ArticListBean> getArticList() {
            return articList;
        }

        public List<CategoryListBean> getCategoryList() {
            return categoryList;
        }

        public boolean isHaveVipPermissions() {
            return haveVipPermissions;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public static class ArticListBean {

            /**
             * alreadyPaid and hasVip are booleans, while hasCollect, hasFollow and hasLike below
             * are ints. The ints must be compared against numbers rather than used directly as
             * conditions.
             */
            private boolean alreadyPaid;
            private int articleType;
            private String chargeAmount;
            private int clickNum;
            private int collectNum;
            private String content;
            /**
             * This is the only field in the class without a setter, so once filled it cannot be
             * changed through these methods. Compare it with equals, since == on Long compares
             * object identity.
             */
            private Long customerId;
            private int hasCollect;
            private int hasFollow;
            private int hasLike;
            private boolean hasVip;
            private String headImage;
            private Long id;
            /**
             * Declared as ArrayList rather than List, so setLabels and setShowImages accept only
             * ArrayList instances. A List of another kind must be copied into one first.
             */
            private ArrayList<LabelsBean> labels;
            /**
             * Boxed, and the only nullable number among these counters. Switching on it or
             * unboxing it while it is null throws NullPointerException, so give it a default
             * before choosing a layout.
             */
            private Integer layoutType;
            private int lookNum;
            private String nickname;
            private int parentCommentCount;
            private int payType;
            private String plateName;
            private ArrayList<String> showImages;
            private String showTime;
            private String title;

            /**
             * Returns false when the value was never filled.
             */
            public boolean getAlreadyPaid() {
                return alreadyPaid;
            }

            public void setAlreadyPaid(boolean alreadyPaid) {
                this.alreadyPaid = alreadyPaid;
            }

            public int getArticleType() {
                return articleType;
            }

            public void setArticleType(int articleType) {
                this.articleType = articleType;
            }

            public String getChargeAmount() {
                return chargeAmount;
            }

            public void setChargeAmount(String chargeAmount) {
                this.chargeAmount = chargeAmount;
            }

            public int getClickNum() {
                return clickNum;
            }

            public void setClickNum(int clickNum) {
                this.clickNum = clickNum;
            }

            public int getCollectNum() {
                return collectNum;
            }

            public void setCollectNum(int collectNum) {
                this.collectNum = collectNum;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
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

            /**
             * Changes hasLike only. Any counter meant to follow it, such as clickNum, needs its
             * own setter call.
             */
            public void setHasLike(int hasLike) {
                this.hasLike = hasLike;
            }

            public boolean getHasVip() {
                return hasVip;
            }

            public void setHasVip(boolean hasVip) {
                this.hasVip = hasVip;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public Long getId() {
                return id;
            }

            public void setId(Long id) {
                this.id = id;
            }

            public ArrayList<LabelsBean> getLabels() {
                return labels;
            }

            /**
             * Stores the given list itself, not a copy, so later changes the caller makes to that
             * list show through getLabels.
             */
            public void setLabels(ArrayList<LabelsBean> labels) {
                this.labels = labels;
            }

            public Integer getLayoutType() {
                return layoutType;
            }

            public void setLayoutType(Integer layoutType) {
                this.layoutType = layoutType;
            }

            public int getLookNum() {
                return lookNum;
            }

            public void setLookNum(int lookNum) {
                this.lookNum = lookNum;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getParentCommentCount() {
                return parentCommentCount;
            }

            public void setParentCommentCount(int parentCommentCount) {
                this.parentCommentCount = parentCommentCount;
            }

            public int getPayType() {
                return payType;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }

            public String getPlateName() {
                return plateName;
            }

            public void setPlateName(String plateName) {
                this.plateName = plateName;
            }

            public ArrayList<String> getShowImages() {
                return showImages;
            }

            public void setShowImages(ArrayList<String> showImages) {
                this.showImages = showImages;
            }

            public String getShowTime() {
                return showTime;
            }

            public void setShowTime(String showTime) {
                this.showTime = showTime;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public static class CategoryListBean {

            /**
             * Kept as a String while most ids in this package are Long, so matching a category
             * uses String equality. For example, "3".equals(categoryId) can match, but comparing
             * against the number 3 never will.
             */
            private String categoryId;
            private String categoryName;

            public String getCategoryId() {
                return categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }
        }
    }
}
