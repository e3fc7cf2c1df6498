/*
 * Holds a response made of an int code, a String message and data typed only as Object.
 */
package com.example.xcs_android_med.entity.oldentity;

public class StartLessonEntity {

    private int code;
    private String message;
    private Object data;
}
