// Stand-in for RongCloud Push's io.rong.push.notification.PushNotificationMessage: the pushed
// notification handed to PushMessageReceiver; it carries no fields, since the app reads none.
package io.rong.push.notification;

public class PushNotificationMessage {
}
