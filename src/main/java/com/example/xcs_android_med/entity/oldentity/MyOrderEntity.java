/*
 * Holds two lists side by side in one DataBean: goodsList of GoodsListBean and orderList of
 * OrderListBean. Goods expose a name, an int integral and images. Orders expose a name, an order
 * time, total points, a receive address and images. Both lists are reached through getData() and
 * can be null independently.
 */
package com.example.xcs_android_med.entity.oldentity;

import java.util.List;

public class MyOrderEntity {

    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<GoodsListBean> goodsList;
        private List<OrderListBean> orderList;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public static class GoodsListBean {

            /**
             * Primitive int fields read 0 when unset.
             */
            private int id;
            private String goodsName;
            private int integral;
            private List<String> showImgs;

            public String getGoodsName() {
                return goodsName;
            }

            public int getIntegral() {
                return integral;
            }

            public List<String> getShowImgs() {
                return showImgs;
            }
        }

        public static class OrderListBean {

            private String goodsName;
            private String orderTime;
            /**
             * A String, unlike the int integral in GoodsListBean, so it must be parsed before any
             * sum; for example "120" becomes 120 only through Integer.parseInt.
             */
            private String orderTotalPoints;
            private String receiveAddress;
            /**
             * Each order keeps its own image list, separate from the goods entries.
             */
            private List<String> showImgs;

            public String getGoodsName() {
                return goodsName;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public String getOrderTotalPoints() {
                return orderTotalPoints;
            }

            public String getReceiveAddress() {
                return receiveAddress;
            }

            public List<String> getShowImgs() {
                return showImgs;
            }
        }
    }
}
