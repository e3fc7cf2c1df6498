/*
 * Holds a server reply that lists the members of a group in two kinds, ordinary users with a
 * customer id, nickname and head image, and robots with only a nickname and head image. The fields
 * get their values from outside, as no constructor assigns them, and lists left out of the reply
 * stay null.
 */
package com.example.xcs_android_med.entity.oldentity;

import java.util.List;

public class GroupNumberBean {

    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Keeps the two member kinds in separate lists, so a caller wanting every member has to walk
     * both.
     */
    public static class DataBean {

        private List<OrdinaryUserListBean> ordinaryUserList;
        private List<RobotListBean> robotList;

        public List<OrdinaryUserListBean> getOrdinaryUserList() {
            return ordinaryUserList;
        }

        public List<RobotListBean> getRobotList() {
            return robotList;
        }

        public static class OrdinaryUserListBean {

            private Long customerId;
            private String nickname;
            private String headImage;

            public Long getCustomerId() {
                return customerId;
            }

            public String getNickname() {
                return nickname;
            }

            /**
             * Nickname and head image are the only writable fields, letting a caller replace what
             * the reply gave for display.
             */
            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }
        }

        /**
         * Robots carry no customer id, so nothing links them to a customer record.
         */
        public static class RobotListBean {

            private String nickname;
            private String headImage;

            public String getNickname() {
                return nickname;
            }

            public String getHeadImage() {
                return headImage;
            }
        }
    }
}
