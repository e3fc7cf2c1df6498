/*
 * Carries a code, a message and a string data field; only data has a getter.
 */
package com.example.xcs_android_med.entity.newclubbean;

public class CommentLikeCollBean {

    private int code;
    private String message;
    private String data;

    public String getData() {
        return data;
    }
}
