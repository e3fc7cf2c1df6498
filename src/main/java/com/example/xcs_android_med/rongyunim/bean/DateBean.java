/*
 * Pairs a day label such as 3月1日 with the floor numbers of that day's messages, oldest first.
 */
package com.example.xcs_android_med.rongyunim.bean;

import java.util.List;

public class DateBean {

    private String date;
    private List<Integer> day;

    public DateBean(String date, List<Integer> day) {
        this.date = date;
        this.day = day;
    }

    public String getDate() {
        return date;
    }

    public List<Integer> getDay() {
        return day;
    }
}
