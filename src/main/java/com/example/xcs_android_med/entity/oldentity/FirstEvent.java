/*
 * Immutable holder for one message string, set by the constructor and read through getMsg.
 */
package com.example.xcs_android_med.entity.oldentity;


public class FirstEvent {
    private String mMsg;

    public FirstEvent(String mMsg) {
        this.mMsg = mMsg;
    }

    public String getMsg() {
        return mMsg;
    }
}
