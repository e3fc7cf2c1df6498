/*
 * Holds an int code, a message string and an untyped data object.
 */
package com.example.xcs_android_med.entity.oldentity;

public class ClubHomeDetailEntity {

    private int code;
    private String message;
    private Object data;
}
