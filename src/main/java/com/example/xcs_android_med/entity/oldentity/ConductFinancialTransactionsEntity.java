/*
 * Holds a list of DataBean entries directly under data, with no wrapper object between. Each entry
 * has a name, an introduction, an image string and an int flag, all read-only.
 */
package com.example.xcs_android_med.entity.oldentity;

import java.util.List;

public class ConductFinancialTransactionsEntity {

    private int code;
    private String message;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String wealthName;
        private String introduction;
        private String showImg;
        /**
         * An int rather than a boolean, so an unset value reads as 0.
         */
        private int isVipPrivileges;

        public String getWealthName() {
            return wealthName;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getShowImg() {
            return showImg;
        }

        public int getIsVipPrivileges() {
            return isVipPrivileges;
        }
    }
}
