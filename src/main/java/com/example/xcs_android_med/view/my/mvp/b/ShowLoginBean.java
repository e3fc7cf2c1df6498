/*
 * Response shape with a code, a message and a Boolean flag read through getData.
 */
package com.example.xcs_android_med.view.my.mvp.b;

public class ShowLoginBean {

    private int code;
    private String message;
    private Boolean data;

    public Boolean getData() {
        return data;
    }
}
