package com.example.xcs_android_med.entity.oldentity;

import java.util.List;

public class EditAddressEntity {

    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when unset, so check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One saved address, read-only once filled. id is an int and reads 0 when unset.
         */
        public static class ListBean {

            private int id;
            private String receiveName;
            private String receivePhone;
            private String receiveAddress;
            private String detailedAddress;

            public int getId() {
                return id;
            }

            public String getReceiveName() {
                return receiveName;
            }

            public String getReceivePhone() {
                return receivePhone;
            }

            public String getReceiveAddress() {
                return receiveAddress;
            }

            public String getDetailedAddress() {
                return detailedAddress;
            }
        }
    }
}
