package com.example.xcs_android_med.rongyunim.activity;

/**
 * A private conversation: the same screen as a group's, without the group info (the route's
 * conversation type tells them apart).
 */
public class PersonalConversationActivity extends GroupConversationActivity {
}
