/*
 * Holds one comment-detail response: an outer object whose data carries a single parent comment,
 * the list of child comments under it, and page and row totals for that child list. Each getter
 * returns its field as stored, so the list from getSonCommentList is the bean's own list and edits
 * to it change the bean. setHasLike is the only method in these classes that writes a field. Any
 * field that was never filled keeps its Java default: 0 for int and null for object types.
 */
package com.example.xcs_android_med.entity.newclubbean;

import java.util.List;

public class NewClubCommentDetailBean {

    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Held as one object rather than a list, and null when no parent comment was filled in, so
         * check it before reading its fields.
         */
        private ParentCommentListBean parentCommentList;
        private List<SonCommentListBean> sonCommentList;
        /**
         * Primitive int, so a missing page count reads as 0 and cannot be told apart from a real
         * zero.
         */
        private int sonCommentTotalPages;
        /**
         * Boxed Integer, unlike the page count above. It reads null when absent, and assigning it
         * to an int or comparing it with an int literal unboxes it and throws
         * NullPointerException.
         */
        private Integer sonCommentTotalRows;

        public ParentCommentListBean getParentCommentList() {
            return parentCommentList;
        }

        public List<SonCommentListBean> getSonCommentList() {
            return sonCommentList;
        }

        public int getSonCommentTotalPages() {
            return sonCommentTotalPages;
        }

        public Integer getSonCommentTotalRows() {
            return sonCommentTotalRows;
        }

        public static class ParentCommentListBean {

            private int clickNum;
            private String content;
            private int hasLike;
            private String parentHeadImage;
            /**
             * Long object, so compare ids with equals. == checks identity, and only boxed values
             * from -128 to 127 are reliably shared, so two equal ids such as 1000 can compare
             * unequal.
             */
            private Long parentId;
            private String parentNickname;

            public int getClickNum() {
                return clickNum;
            }

            public String getContent() {
                return content;
            }

            public int getHasLike() {
                return hasLike;
            }

            /**
             * clickNum has no setter, so it keeps its filled value when hasLike is changed here.
             */
            public void setHasLike(int hasLike) {
                this.hasLike = hasLike;
            }

            public String getParentHeadImage() {
                return parentHeadImage;
            }

            public Long getParentId() {
                return parentId;
            }

            public String getParentNickname() {
                return parentNickname;
            }
        }

        public static class SonCommentListBean {

            private String content;
            private int level;
            private String parentNickname;
            private String showTime;
            private String sonHeadImage;
            private Long sonId;
            private String sonNickname;

            public String getContent() {
                return content;
            }

            public int getLevel() {
                return level;
            }

            public String getParentNickname() {
                return parentNickname;
            }

            public String getShowTime() {
                return showTime;
            }

            public String getSonHeadImage() {
                return sonHeadImage;
            }

            public Long getSonId() {
                return sonId;
            }

            public String getSonNickname() {
                return sonNickname;
            }
        }
    }
}
