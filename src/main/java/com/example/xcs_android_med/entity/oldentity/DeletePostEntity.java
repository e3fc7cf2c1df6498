/*
 * Holds code, message and untyped data; only code is exposed through a getter.
 */
package com.example.xcs_android_med.entity.oldentity;

public class DeletePostEntity {

    private int code;
    private String message;
    private Object data;

    public int getCode() {
        return code;
    }
}
