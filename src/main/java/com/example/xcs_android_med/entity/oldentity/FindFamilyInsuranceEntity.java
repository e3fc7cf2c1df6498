/*
 * Holds a list of person records directly under data. Each record has a string id, name, sex and
 * birthday plus an int relation. Because relation is a primitive, an unset value reads as 0 rather
 * than null.
 */
package com.example.xcs_android_med.entity.oldentity;

import java.util.List;

public class FindFamilyInsuranceEntity {

    private int code;
    private String message;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private int relation;
        private String sex;
        private String birthday;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getRelation() {
            return relation;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }
    }
}
