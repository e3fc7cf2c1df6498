package com.example.xcs_android_med.utils.newutils;

public class GroupInfo {

    private int code;
    private String message;
    private DataBean data;

    /**
     * Null unless the field was populated; the class has no constructor or setter that fills it.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String groupImg;
        private String groupName;

        public String getGroupImg() {
            return groupImg;
        }

        public String getGroupName() {
            return groupName;
        }
    }
}
