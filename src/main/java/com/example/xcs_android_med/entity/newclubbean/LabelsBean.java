/*
 * Holds a color string and the lable text, each exposed through a getter.
 */
package com.example.xcs_android_med.entity.newclubbean;

public class LabelsBean {

    private String color;
    private String lable;

    public String getColor() {
        return color;
    }

    public String getLable() {
        return lable;
    }
}
