package com.example.xcs_android_med.entity.oldentity;

import java.util.List;

public class MyMessageEntity {

    private int code;
    private String message;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
