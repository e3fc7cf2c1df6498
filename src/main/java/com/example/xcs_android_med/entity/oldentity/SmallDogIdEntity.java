/*
 * Holds a response whose data value is a single String, returned as is by getData.
 */
package com.example.xcs_android_med.entity.oldentity;

public class SmallDogIdEntity {

    private int code;
    private String message;
    private String data;

    public String getData() {
        return data;
    }
}
