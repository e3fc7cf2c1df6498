/*
 * Has the same shape as CommentLikeCollBean: code, message and string data, with a getter only for
 * data.
 */
package com.example.xcs_android_med.entity.newclubbean;

public class GroupNoticeBean {

    private int code;
    private String message;
    private String data;

    public String getData() {
        return data;
    }
}
