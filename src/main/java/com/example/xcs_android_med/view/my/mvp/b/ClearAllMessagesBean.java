package com.example.xcs_android_med.view.my.mvp.b;

// 消息清空
public class ClearAllMessagesBean {
}
