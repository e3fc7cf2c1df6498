package com.example.xcs_android_med.entity.oldentity;

/**
 * The test phone login answers with the same body as the WeChat login, so WXLoginActivity can
 * handle both results alike.
 */
public class TestPhoneLoginEntity extends WXLoginEntity {
}
