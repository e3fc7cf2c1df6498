package com.example.xcs_android_med.utils.newutils;

import android.content.Context;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 *  自定义接收消息类
 * <p>
 *     你可以自定义一个类继承 PushMessageReceiver,
 *     然后覆盖 onNotificationMessageArrived 和 onNotificationMessageClicked 方法。
 *     并在 AndroidManifest.xml 文件中配置你自定义的类,代替 Demo 中的 DemoNotificationReceiver
 * </p>
 */
public class DemoNotificationReceiver extends PushMessageReceiver {

    /**
     * 推送通知到达
     */
    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage pushNotificationMessage) {
        // Returning true for every arrival, whatever the message, tells the push library the app
        // has handled it, so its own handling is skipped.
        return true;
    }

    /**
     * 推送通知被点击
     * @return true 为不进行下一步操作 false 弹出通知
     */
    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage pushNotificationMessage) {
        // Always returns true, so per the contract above no notification is popped and no further
        // step follows a click.
        return true;
    }
}
