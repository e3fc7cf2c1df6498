/*
 * Holds a list of groups directly under data; each entry has a group number and a group name, both
 * strings, and neither has a setter.
 */
package com.example.xcs_android_med.entity.oldentity;

import java.util.List;

public class GroupListBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String groupNo;
        private String groupName;

        public String getGroupNo() {
            return groupNo;
        }

        public String getGroupName() {
            return groupName;
        }
    }
}
