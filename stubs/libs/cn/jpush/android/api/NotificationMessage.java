// Stand-in for JPush's cn.jpush.android.api.NotificationMessage: the opened notification handed to
// JPushMessageReceiver; it carries no fields, since the app reads none.
package cn.jpush.android.api;

public class NotificationMessage {
}
