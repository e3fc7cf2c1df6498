/*
 * Holds a list of order entries under one data object. Each entry exposes its title, charge amount
 * and creation time as Strings through getters.
 */
package com.example.xcs_android_med.entity.newclubbean;

import java.util.List;

public class NewOrderBean {

    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<OrderListBean> orderList;

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public static class OrderListBean {
            private Long articleId;
            private String title;
            /**
             * The amount is text, so sum or compare amounts only after parsing them into a number
             * type such as BigDecimal.
             */
            private String chargeAmount;
            private String createdTime;

            public String getTitle() {
                return title;
            }

            public String getChargeAmount() {
                return chargeAmount;
            }

            public String getCreatedTime() {
                return createdTime;
            }
        }
    }
}
