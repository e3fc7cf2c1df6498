/*
 * Carries an int code, a message string and an untyped data object.
 */
package com.example.xcs_android_med.entity.newclubbean;

public class UserInfoBean {

    private int code;
    private String message;
    private Object data;
}
