/*
 * Holds an int code, a message string and an untyped payload.
 */
package com.example.xcs_android_med.entity.oldentity;

public class MyCollectionEntity {

    private int code;
    private String message;
    private Object data;
}
