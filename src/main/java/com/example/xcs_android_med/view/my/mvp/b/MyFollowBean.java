/*
 * Holds a follow list response: data carries the followed entries and a total row count. Each
 * entry has a boxed target id, a title, a head image, a nickname, two counts and a mutual concern
 * number, which is the only field that can be changed.
 */
package com.example.xcs_android_med.view.my.mvp.b;

import java.util.List;

public class MyFollowBean {

    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<FollowListBean> followList;
        /**
         * Sits beside the list rather than being derived from it, so it may differ from
         * followList's size; it reads 0 when absent.
         */
        private int totalRows;

        public List<FollowListBean> getFollowList() {
            return followList;
        }

        public int getTotalRows() {
            return totalRows;
        }

        public static class FollowListBean {

            private int discussNum;
            private String headImage;
            private int mutualConcern;
            private String nickname;
            private int parentCommentNum;
            /**
             * Boxed, so it is null when missing, unlike the int counts, which read 0.
             */
            private Long targetId;
            private String title;

            public int getDiscussNum() {
                return discussNum;
            }

            public String getHeadImage() {
                return headImage;
            }

            public int getMutualConcern() {
                return mutualConcern;
            }

            public void setMutualConcern(int mutualConcern) {
                this.mutualConcern = mutualConcern;
            }

            public String getNickname() {
                return nickname;
            }

            public int getParentCommentNum() {
                return parentCommentNum;
            }

            public Long getTargetId() {
                return targetId;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
