package com.example.xcs_android_med.utils.oldutils;

/**
 * WeChat sharing of the certificate screen; the screen only holds a reference (it shares through
 * WxShareUtils), so the class has no members.
 */
public class WechatShareManager {
}
