/*
 * Unlike the code/message/data classes, it uses an int ret and a list named datas, and each entry
 * holds only a category name.
 */
package com.example.xcs_android_med.entity.oldentity;

import java.util.List;

public class GetConfigReq {

    private int ret;
    private List<DatasBean> datas;

    public int getRet() {
        return ret;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String categoryName;

        public String getCategoryName() {
            return categoryName;
        }
    }
}
