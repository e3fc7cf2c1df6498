/*
 * Holds one goods record: the outer object exposes the message text and a DataBean with an id, a
 * name, detail text, an int integral amount and two image lists. Only message and data have
 * getters on the outer object.
 */
package com.example.xcs_android_med.entity.oldentity;

import java.util.List;

public class ClubCommdityDetailEntity {

    private int code;
    private String message;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String goodsName;
        private String goodsDetail;
        private int integral;
        /**
         * showImgs and detailImgs are separate lists, and either stays null when it was not
         * filled.
         */
        private List<String> showImgs;
        private List<String> detailImgs;

        public int getId() {
            return id;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsDetail() {
            return goodsDetail;
        }

        public int getIntegral() {
            return integral;
        }

        public List<String> getShowImgs() {
            return showImgs;
        }

        public List<String> getDetailImgs() {
            return detailImgs;
        }
    }
}
