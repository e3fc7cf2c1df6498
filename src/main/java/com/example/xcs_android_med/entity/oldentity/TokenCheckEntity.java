/*
 * Holds a response whose data carries one boolean, effective, read with isEffective.
 */
package com.example.xcs_android_med.entity.oldentity;

public class TokenCheckEntity {

    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Primitive boolean, so it reads false unless set.
         */
        private boolean effective;

        public boolean isEffective() {
            return effective;
        }
    }
}
