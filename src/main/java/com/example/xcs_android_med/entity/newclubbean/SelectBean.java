/*
 * Mutable selection state for one item: a checked flag, an int count and a path string, each with
 * a plain getter and setter.
 */
package com.example.xcs_android_med.entity.newclubbean;

public class SelectBean {

    private boolean checked;
    private int num;
    private String pathUrl;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public void setPathUrl(String pathUrl) {
        this.pathUrl = pathUrl;
    }
}
