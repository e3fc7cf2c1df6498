/*
 * Holds a login response: the status code, the message, and data with a long customer id, a token,
 * a nickname, a head image and two VIP booleans. TestPhoneLoginEntity extends this class, so both
 * login results are read through the same getters.
 */
package com.example.xcs_android_med.entity.oldentity;

public class WXLoginEntity {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A long, so ids beyond the int range still fit.
         */
        private long customerId;
        private String token;
        private String nickname;
        private String headImage;
        /**
         * hasVip and haveVipPermissions are separate flags, and both read false unless set.
         */
        private boolean hasVip;
        private boolean haveVipPermissions;

        public long getCustomerId() {
            return customerId;
        }

        public String getToken() {
            return token;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadImage() {
            return headImage;
        }

        public boolean isHasVip() {
            return hasVip;
        }

        public boolean isHaveVipPermissions() {
            return haveVipPermissions;
        }
    }
}
