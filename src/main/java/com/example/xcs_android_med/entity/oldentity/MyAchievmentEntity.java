/*
 * Nests a DataBean holding a list of DataListBean, a class that declares no members.
 */
package com.example.xcs_android_med.entity.oldentity;

import java.util.List;

public class MyAchievmentEntity {

    private int code;
    private String message;
    private DataBean data;

    public static class DataBean {

        private List<DataListBean> dataList;

        public static class DataListBean {
        }
    }
}
