/*
 * Holds a list of goods entries, reached through getData().getList(). Each ListBean carries an id,
 * a name, detail text, an int integral amount and a list of image strings. It has the same fields
 * as ClubCommdityDetailEntity.DataBean apart from the detail image list.
 */
package com.example.xcs_android_med.entity.oldentity;

import java.util.List;

public class ClubPointsMallEntity {

    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String goodsName;
            private String goodsDetail;
            /**
             * Primitive int, so an absent value reads as 0 rather than null.
             */
            private int integral;
            private List<String> showImgs;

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
        }
    }
}
