/*
 * Holds a fans response: data carries a list of fans, each with a boxed customer id, a head image,
 * a nickname and a mutual relation number.
 */
package com.example.xcs_android_med.view.my.mvp.b;

import java.util.List;

public class MyFansBean {

    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<FansListBean> fansList;

        public List<FansListBean> getFansList() {
            return fansList;
        }

        public static class FansListBean {

            private Long customerId;
            private String headImage;
            private int mutualRelations;
            private String nickname;

            public Long getCustomerId() {
                return customerId;
            }

            public String getHeadImage() {
                return headImage;
            }

            public int getMutualRelations() {
                return mutualRelations;
            }

            /**
             * The only setter in the type, so a fan's relation number can be updated in place
             * without reloading the list.
             */
            public void setMutualRelations(int mutualRelations) {
                this.mutualRelations = mutualRelations;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
