/*
 * Carries a response whose data is a list of strings; code and message have no getters.
 */
package com.example.xcs_android_med.entity.newclubbean;

import java.util.List;

public class MyBiYeZhengBean {

    private int code;
    private String message;
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
