/*
 * Checks the course push switch on OpenNotificationActivity for customer 1. Each toggle is
 * compared with the pushSettings record in the reset store and with the local "class" preference.
 */
package com.example.xcs_android_med.view.my;

import android.widget.CompoundButton;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.utils.oldutils.SharePreferenceUtil;
import com.example.xcs_android_med.view.my.newactivity.OpenNotificationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppRunner;
import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The push switches: their state and the setting sent to the server (job M8). */
@RunWith(RobolectricTestRunner.class)
public class OpenNotificationActivityTest {
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = AppRunner.server().store;
        store.reset();
        AppRunner.signIn(1);
    }

    private String setting(int type) {
        // Matches the exact JSON text, key order included; only a type-specific record with
        // msgPushStatus 1 reads "off", and no record at all reads "on".
        return store.copy("pushSettings").toString().contains("{\"customerId\":1,\"type\":" + type + ",\"msgPushStatus\":1}") ? "off" : "on";
    }

    @Test
    public void aSwitchTurnedOffAndOnIsSentAndKept() {
        OpenNotificationActivity push = AppRunner.launch(OpenNotificationActivity.class, null);
        CompoundButton course = push.findViewById(R.id.switch_course);
        assertTrue(course.isChecked());
        course.performClick();
        AppRunner.waitFor(() -> "off".equals(setting(2)));
        // Turning the course switch off clears the "class" preference; turning it back on restores
        // it.
        assertEquals("", SharePreferenceUtil.get(push, "class", ""));
        // Type 1 stays on, so the toggle touched only type 2.
        assertEquals("on", setting(1));

        course.performClick();
        AppRunner.waitFor(() -> "on".equals(setting(2)));
        assertEquals("class", SharePreferenceUtil.get(push, "class", ""));
    }
}
