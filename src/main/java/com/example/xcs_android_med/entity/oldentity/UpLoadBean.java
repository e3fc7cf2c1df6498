/*
 * Holds an upload response whose data String can be read and replaced.
 */
package com.example.xcs_android_med.entity.oldentity;

public class UpLoadBean {

    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Prints all three fields, message included, so a log line shows the full response.
     */
    @Override
    public String toString() {
        return "UpLoadBean{code=" + code + ", message='" + message + "', data='" + data + "'}";
    }
}
