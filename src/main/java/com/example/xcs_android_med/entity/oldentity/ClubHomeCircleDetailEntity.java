/*
 * Holds an int code, a message string and untyped data.
 */
package com.example.xcs_android_med.entity.oldentity;

public class ClubHomeCircleDetailEntity {

    private int code;
    private String message;
    private Object data;
}
