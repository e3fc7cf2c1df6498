/*
 * Carries a response with code, message and a data field typed as Object.
 */
package com.example.xcs_android_med.entity.newclubbean;

public class MyHeTongBean {

    private int code;
    private String message;
    private Object data;
}
