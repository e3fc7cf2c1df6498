/*
 * Carries a customer id, a section id and an integer type, set through setters; the class itself
 * offers no way to read them back.
 */
package com.example.xcs_android_med.websocket;

public class WebSocketBean {

    private String customerId;
    private String sectionId;
    private int type;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
