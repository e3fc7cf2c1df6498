/*
 * Empty subclass of JPush's JCommonService that adds no behaviour of its own.
 */
package com.example.xcs_android_med.jpush;

import cn.jpush.android.service.JCommonService;

public class MyService extends JCommonService {
}
