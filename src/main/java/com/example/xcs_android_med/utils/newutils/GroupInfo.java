package com.example.xcs_android_med.utils.newutils;

public class GroupInfo {

    private int code;
    private String message;
    private DataBean data;
    // Not in the reply: the requested group's id, set on the reply so it keeps its own group.
    private String groupId;

    public DataBean getData() {
        return data;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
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
