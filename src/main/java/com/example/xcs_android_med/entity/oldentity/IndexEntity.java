/*
 * Response envelope with an int code, a String message and a list of DataBean entries; each
 * DataBean carries six List<String> fields with non-ASCII identifiers, each with a getter and
 * setter. code is a primitive, so a missing value reads as 0.
 */
package com.example.xcs_android_med.entity.oldentity;

import java.util.List;

public class IndexEntity {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * DataBean's six lists are independent, with no shared length rule; any of them may be null
     * when unset, and each getter hands back the stored list itself rather than a copy.
     */
    public static class DataBean {

        /**
         * Java allows these Unicode identifiers as field and method names, and the accessors reuse
         * them verbatim, so renaming a field means renaming both of its accessors to keep them
         * paired.
         */
        private List<String> 上证指数;
        private List<String> 深证成指;
        private List<String> 创业板指;
        private List<String> 沪深300;
        private List<String> 中证500;
        private List<String> 中小板指;

        public List<String> get上证指数() {
            return 上证指数;
        }

        public void set上证指数(List<String> 上证指数) {
            this.上证指数 = 上证指数;
        }

        public List<String> get深证成指() {
            return 深证成指;
        }

        public void set深证成指(List<String> 深证成指) {
            this.深证成指 = 深证成指;
        }

        public List<String> get创业板指() {
            return 创业板指;
        }

        public void set创业板指(List<String> 创业板指) {
            this.创业板指 = 创业板指;
        }

        public List<String> get沪深300() {
            return 沪深300;
        }

        public void set沪深300(List<String> 沪深300) {
            this.沪深300 = 沪深300;
        }

        public List<String> get中证500() {
            return 中证500;
        }

        public void set中证500(List<String> 中证500) {
            this.中证500 = 中证500;
        }

        public List<String> get中小板指() {
            return 中小板指;
        }

        public void set中小板指(List<String> 中小板指) {
            this.中小板指 = 中小板指;
        }
    }
}
